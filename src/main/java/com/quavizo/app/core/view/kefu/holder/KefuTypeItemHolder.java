/*
 * Registered in an adapter for TypeListBean items, it inflates item_kefu_type for each view holder
 * and on each bind sets only the type's name; it attaches no click handling, so taps are left to
 * the adapter's owner.
 */
package com.quavizo.app.core.view.kefu.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;
import com.zszsy.gamegh.R;

/**
 * A question type in the customer-service centre's grid: its name.
 */
public class KefuTypeItemHolder extends BaseItemHolder<KefuInfoDataVo.DataBean.TypeListBean, KefuTypeItemHolder.ViewHolder> {

    public KefuTypeItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_kefu_type;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull KefuInfoDataVo.DataBean.TypeListBean data) {
        // getName() goes straight to setText; a null name leaves the view empty.
        holder.nameView.setText(data.getName());
    }

    public class ViewHolder extends AbsHolder {

        private TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = findViewById(R.id.tv_name);
        }
    }
}
