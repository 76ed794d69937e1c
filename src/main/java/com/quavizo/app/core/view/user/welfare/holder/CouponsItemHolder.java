/*
 * Pairs the item_game_coupon_list layout with a view holder that looks up no child views. Binding
 * writes nothing, so every coupon row looks exactly as the layout inflates it, whatever DataBean
 * it is given.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.welfare.MyCouponsListVo;
import com.zszsy.gamegh.R;

public class CouponsItemHolder extends BaseItemHolder<MyCouponsListVo.DataBean, CouponsItemHolder.ViewHolder> {
    public CouponsItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    /**
     * Empty body: no field of the DataBean reaches the row, and recycled rows need no reset
     * because nothing is ever changed.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyCouponsListVo.DataBean data) {
    }

    public class ViewHolder extends AbsHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_coupon_list;
    }
}
