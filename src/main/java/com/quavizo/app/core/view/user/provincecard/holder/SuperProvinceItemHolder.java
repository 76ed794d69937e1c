/*
 * Shows one super money-saving card option: its name, bonus coins, price and instant platform-coin
 * rebate. The row background shows whether the option is selected. A flag fixed in the constructor
 * picks the background for unselected rows. Every bind sets the background again, so it always
 * follows the item's current selection state.
 */
package com.quavizo.app.core.view.user.provincecard.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.SuperVipMemberInfoVo;
import com.zszsy.gamegh.R;

/**
 * 超级省钱卡 卡类型 item
 */
public class SuperProvinceItemHolder extends BaseItemHolder<SuperVipMemberInfoVo.DataBean.CardType, SuperProvinceItemHolder.ViewHolder> {

    //是否替换默认背景
    private boolean useAltBackground;

    /**
     * The flag applies to every item this holder binds, because it can only be set here.
     */
    public SuperProvinceItemHolder(Context context, boolean useAltBackground) {
        super(context);
        this.useAltBackground = useAltBackground;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SuperVipMemberInfoVo.DataBean.CardType data) {
        holder.memberName.setText(data.getName());
        // The bonus is day multiplied by reward. For example, 30 days and a reward of 10 give the
        // text "再赠300币".
        holder.memberDays.setText("再赠" + (data.getDay() * data.getReward()) + "币");
        // String.valueOf is needed because passing a number to setText would be treated as a
        // string resource id.
        holder.amount.setText(String.valueOf(data.getPrice()));
        holder.totalAmount.setText("立返" + data.getGive() + "平台币");
        // Selection takes priority: a selected item gets the highlighted stroke background
        // whatever useAltBackground is. Only unselected items choose between the filled and the
        // plain stroke backgrounds.
        if (data.isSelected()) {
            holder.rootLayout.setBackgroundResource(R.drawable.shape_radius_stroke_fd892d_selected);
        } else {
            if (useAltBackground) {
                holder.rootLayout.setBackgroundResource(R.drawable.shape_fff8e9_radius);
            } else {
                holder.rootLayout.setBackgroundResource(R.drawable.shape_radius_stroke_fd892d);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_super_province_card;
    }


    public class ViewHolder extends AbsHolder {
        //天数
        private AppCompatTextView freeDays;
        //会员类型名称
        private AppCompatTextView memberName;
        //额外赠币
        private AppCompatTextView memberDays;
        //价格
        private AppCompatTextView amount;
        //立返平台币
        private AppCompatTextView totalAmount;

        //根布局
        private LinearLayout rootLayout;

        /**
         * These lookups use itemView.findViewById directly, whose generic return type removes the
         * need for casts.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            freeDays = itemView.findViewById(R.id.tv_vip_member_free_days);
            memberName = itemView.findViewById(R.id.tv_vip_member_name);
            memberDays = itemView.findViewById(R.id.tv_vip_member_days);
            amount = itemView.findViewById(R.id.tv_vip_member_amount);
            totalAmount = itemView.findViewById(R.id.tv_vip_member_total_amount);
            rootLayout = itemView.findViewById(R.id.ll_root_bg);
        }
    }
}
