/*
 * Binds one membership card option: its name, the days of membership it grants and its total
 * coupon value. An open card hides the price type, the selection icon and the second coupon tip,
 * and shows "生效中" at size 18. Any other card shows its price at size 24, with the selection icon
 * visible only when it is selected. Tapping the coupon tips area of a card that is not open asks
 * the hosting OpenVipFragment to show that card's tips dialog.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.view.user.newvip.OpenVipFragment;
import com.zszsy.gamegh.R;

public class NewCardInfoItemHolder extends BaseItemHolder<MemberCardInfoVo.CardInfoVo, NewCardInfoItemHolder.ViewHolder> {

    public NewCardInfoItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MemberCardInfoVo.CardInfoVo data) {
        holder.nameText.setText(data.getName());
        holder.vipTipsText.setText("立即赠送" + data.getDay() + "天会员时长");
        holder.couponTipsText.setText("可领总计" + data.getTotal() + "元无门槛券");
        // Each view's visibility is set in both branches because rows are recycled. A row reused
        // from an open card for one that is not open must get priceTypeText and couponTipsText1
        // back to VISIBLE, or they would stay hidden.
        if (data.isOpen()){
            holder.priceTypeText.setVisibility(View.GONE);
            holder.priceText.setText("生效中");
            // The single-argument setTextSize takes sp units, so the active label is 18sp against
            // 24sp for a price.
            holder.priceText.setTextSize(18);
            holder.selectIcon.setVisibility(View.GONE);
            holder.couponTipsText1.setVisibility(View.GONE);
        }else {
            holder.priceTypeText.setVisibility(View.VISIBLE);
            holder.couponTipsText1.setVisibility(View.VISIBLE);
            holder.priceText.setText(String.valueOf(data.getPrice()));
            holder.priceText.setTextSize(24);
            // The selection icon is set in both cases, so a recycled row never keeps a tick from a
            // card that was selected before.
            if (data.isSelect()) {
                holder.selectIcon.setVisibility(View.VISIBLE);
            }else {
                holder.selectIcon.setVisibility(View.GONE);
            }

        }
        // The listener is set again on each bind so the lambda holds this row's current data, not
        // the data of the item the row showed before.
        holder.couponTipsLayout.setOnClickListener(view -> onCardClick(data,view));

    }

    /**
     * Open cards ignore taps. For other cards the fragment is cast to OpenVipFragment, so this
     * holder must be hosted by that fragment or the cast throws ClassCastException.
     */
    private void onCardClick(MemberCardInfoVo.CardInfoVo data, View view) {
        if (data.isOpen()){
            return;
        }
        if (_mFragment != null) {
            ((OpenVipFragment) _mFragment).showCardTipsDialog(data.getId());
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_vip_card_info_new;
    }

    public class ViewHolder extends AbsHolder {
        private ImageView selectIcon;
        private TextView nameText;
        private TextView vipTipsText;
        private TextView couponTipsText;
        private TextView couponTipsText1;
        private LinearLayout couponTipsLayout;
        private TextView priceTypeText;
        private TextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.iv_select);
            nameText = itemView.findViewById(R.id.tv_name);
            vipTipsText = itemView.findViewById(R.id.tv_vip_tips);
            couponTipsText = itemView.findViewById(R.id.tv_coupon_tips);
            couponTipsText1 = itemView.findViewById(R.id.tv_coupon_tips1);
            couponTipsLayout = itemView.findViewById(R.id.ll_coupon_tips);
            priceTypeText = itemView.findViewById(R.id.tv_price_type);
            priceText = itemView.findViewById(R.id.tv_price);
        }
    }
}
