/*
 * Binds one membership card option (SuperUserInfoVo.CardTypeVo) into the item_super_vip_card
 * layout for a BaseItemHolder-based list. createViewHolder wraps the inflated view in the inner
 * ViewHolder, which looks up its five views once. onBindViewHolder then fills those views on every
 * bind: a discount badge, the price, the card name, a struck-through original price and a
 * background that marks the selected card.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.SuperUserInfoVo;
import com.zszsy.gamegh.R;

/**
 * 巅峰VIP-会员卡选择Item
 */
public class SuperVipItemHolder extends BaseItemHolder<SuperUserInfoVo.CardTypeVo, SuperVipItemHolder.ViewHolder> {

    public SuperVipItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_super_vip_card;
    }

    @Override
    public SuperVipItemHolder.ViewHolder createViewHolder(View itemView) {
        return new SuperVipItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull SuperVipItemHolder.ViewHolder holder, @NonNull SuperUserInfoVo.CardTypeVo data) {
        // Both branches set the badge text and visibility, so the badge depends only on this
        // card's sub_price. A zero sub_price hides it with GONE, which also frees its space in the
        // layout.
        if (data.getSub_price()!=0){
            holder.freeDaysText.setText("减"+data.getSub_price()+"元");
            holder.freeDaysText.setVisibility(View.VISIBLE);
            holder.freeDaysText.setBackgroundResource(R.drawable.ts_shape_gradient_ff5b0a_ff150d);
        }else {
            holder.freeDaysText.setText("");
            holder.freeDaysText.setVisibility(View.GONE);
            holder.freeDaysText.setBackgroundResource(R.drawable.ts_shape_gradient_ff5b0a_ff150d);
        }

        holder.amountText.setText(String.valueOf(data.getPrice()));
        holder.daysText.setText(data.getName());
        // The parentheses make this an arithmetic sum before concatenation. For example, price 30
        // and sub_price 10 show "¥40" next to the amount 30; without them the text would read
        // "¥3010".
        holder.totalAmountText.setText("¥"+(data.getPrice()+data.getSub_price()));
        // setFlags replaces the paint's whole flag set with just the strike-through flag, rather
        // than adding to the existing flags.
        holder.totalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The highlight follows isSelected on each bind, and nothing in this class changes that
        // flag.
        if (data.isSelected()){
            holder.rootLayout.setBackgroundResource(R.drawable.shape_radius_stroke_fd892d_selected_1);
        }else {
            holder.rootLayout.setBackgroundResource(R.drawable.shape_fff8e9_radius);
        }
    }

    /**
     * Holds the views found once by id, so binding does no further view lookups.
     */
    public class ViewHolder extends AbsHolder {
        private AppCompatTextView freeDaysText;
        private AppCompatTextView daysText;
        private AppCompatTextView amountText;
        private AppCompatTextView totalAmountText;

        private LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            freeDaysText = itemView.findViewById(R.id.tv_vip_member_free_days);
            daysText = itemView.findViewById(R.id.tv_vip_member_days);
            amountText = itemView.findViewById(R.id.tv_vip_member_amount);
            totalAmountText = itemView.findViewById(R.id.tv_vip_member_total_amount);
            rootLayout = itemView.findViewById(R.id.ll_root_bg);
        }
    }

}
