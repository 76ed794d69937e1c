/*
 * Binds a coupon section header whose title and tips text come straight from MyCouponTitleVo. The
 * view holder finds both text views once, and each bind overwrites them, so recycled headers show
 * the current item's text.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.welfare.MyCouponTitleVo;
import com.zszsy.gamegh.R;

public class MyCouponsTitleHolder extends BaseItemHolder<MyCouponTitleVo, MyCouponsTitleHolder.ViewHolder> {
    public MyCouponsTitleHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyCouponTitleVo data) {
        // Both fields are written on every bind, so no text from an earlier item stays on a
        // recycled header.
        holder.titleView.setText(data.getTitle());
        holder.tipsView.setText(data.getTips());
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView tipsView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            tipsView = itemView.findViewById(R.id.tv_tips);
        }
    }

    @Override
    public int getLayoutResId() {
        // The ids tv_title and tv_tips used by the view holder must exist in this layout.
        return R.layout.item_coupon_title;
    }
}
