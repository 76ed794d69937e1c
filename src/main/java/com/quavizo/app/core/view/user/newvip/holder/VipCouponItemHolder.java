/*
 * Shows one coupon (SuperUserInfoVo.CouponVo) in the item_vip_coupon layout and lets the user
 * claim it. onBindViewHolder fills the amount, expiry label and range text, then styles the
 * confirm button from has_get. An exact "no" gives a red, clickable claim button. Any other value
 * gives a grey, non-clickable "claimed" button and shows the status icon. A tap passes through
 * receiveCoupon to the hosting NewUserVipFragment1. This class never changes has_get itself, so
 * the button only changes when the item is bound again with new data.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.SuperUserInfoVo;
import com.quavizo.app.core.view.user.newvip.NewUserVipFragment1;
import com.zszsy.gamegh.R;

/**
 * 巅峰VIP-优惠券Item
 */
public class VipCouponItemHolder extends BaseItemHolder<SuperUserInfoVo.CouponVo, VipCouponItemHolder.ViewHolder> {

    public VipCouponItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_vip_coupon;
    }

    @Override
    public VipCouponItemHolder.ViewHolder createViewHolder(View itemView) {
        return new VipCouponItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull VipCouponItemHolder.ViewHolder holder, @NonNull SuperUserInfoVo.CouponVo data) {
        holder.amountText.setText(String.valueOf(data.getAmount()));
        holder.expiryLabelText.setText(data.getExpiry_label());
        holder.rangeText.setText(data.getRange());
        // A new listener is set on each bind and captures this item's data, so a tap always claims
        // the coupon currently shown. setOnClickListener makes the view clickable, so it must run
        // before the setClickable calls below. Otherwise a claimed coupon would be clickable
        // again.
        holder.confirmButton.setOnClickListener(view -> receiveCoupon(data,view));

        // equals is called on getHas_get() directly, so a null has_get throws a
        // NullPointerException. Only the exact lowercase string "no" counts as unclaimed.
        if (data.getHas_get().equals("no")){
            holder.confirmButton.setText("领取");
            holder.confirmButton.setTextColor(Color.parseColor("#FF3D63"));
            holder.confirmButton.setBackgroundResource(R.drawable.shape_ff3d63_big_radius_with_line);
            holder.confirmButton.setClickable(true);
            holder.statusIcon.setVisibility(View.GONE);
        }else {
            holder.confirmButton.setText("已领");
            holder.confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.confirmButton.setBackgroundResource(R.drawable.ts_shape_big_radius_ababab_8a8a8a);
            // Turning off clicks, rather than removing the listener, keeps the claimed button from
            // calling receiveCoupon.
            holder.confirmButton.setClickable(false);
            holder.statusIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the hosting NewUserVipFragment1 to claim the coupon by its id. Does nothing when the
     * holder belongs to another fragment or checkLogin() returns false.
     */
    private void receiveCoupon(SuperUserInfoVo.CouponVo data, View view) {
        if (_mFragment != null && _mFragment instanceof NewUserVipFragment1 && _mFragment.checkLogin()) {
            ((NewUserVipFragment1) _mFragment).receiveCoupon(data.getCoupon_id());
        }
    }

    public class ViewHolder extends AbsHolder {

        /**
         * Together with statusIcon, these are the views the bind method changes. rootLayout is
         * looked up but never used in binding.
         */
        private AppCompatTextView amountText;
        private AppCompatTextView expiryLabelText;
        private AppCompatTextView rangeText;
        private AppCompatTextView confirmButton;

        private ImageView statusIcon;
        private LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tv_amount);
            expiryLabelText = itemView.findViewById(R.id.tv_expiry_label);
            rangeText = itemView.findViewById(R.id.tv_range);
            confirmButton = itemView.findViewById(R.id.tv_confirm);
            statusIcon = itemView.findViewById(R.id.iv_coupon_status);
            rootLayout = itemView.findViewById(R.id.ll_root_bg);
        }
    }

}
