/*
 * Renders one daily sign-in reward (SignLuckVo.DataBean) in the item_new_vip_sign layout.
 * onBindViewHolder picks an icon from the reward type, shows the title and type label, and
 * switches the check icon and border from isSelected. The inner ViewHolder finds the five views
 * once, so binding only sets their content.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.SignLuckVo;
import com.zszsy.gamegh.R;

/**
 * 巅峰VIP-每日签到
 *
 */
public class VipSignItemHolder extends BaseItemHolder<SignLuckVo.DataBean, VipSignItemHolder.ViewHolder> {

    public VipSignItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_vip_sign;
    }

    @Override
    public VipSignItemHolder.ViewHolder createViewHolder(View itemView) {
        return new VipSignItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull VipSignItemHolder.ViewHolder holder, @NonNull SignLuckVo.DataBean data) {

        // Only "ptb", "integral" and "coupon" have icons. Any other type leaves whatever image the
        // view already holds, and a null type throws a NullPointerException on the first equals.
        if(data.getType().equals("ptb")){
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_sign_item_ptb);
        }else if (data.getType().equals("integral")){
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_sign_item_jb);
        }else if (data.getType().equals("coupon")){
            holder.iconImage.setImageResource(R.mipmap.ic_new_vip_sign_item_yhq);
        }

        // The view named priceText shows the title, and typeText shows type_label.
        holder.priceText.setText(data.getTitle());
        holder.typeText.setText(data.getType_label());
        // The selected state changes both the check icon and the border drawable, so the two
        // always agree. Nothing here sets isSelected.
        if (data.isSelected()){
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.rootLayout.setBackgroundResource(R.drawable.shape_white_radius_with_line);
        }else {
            holder.selectIcon.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundResource(R.drawable.shape_white_radius);
        }

    }

    /**
     * rootLayout is typed as ConstraintLayout, so the view with id ll_root_bg in item_new_vip_sign
     * must be a ConstraintLayout.
     */
    public class ViewHolder extends AbsHolder {

        private ImageView iconImage;

        private TextView priceText;
        private TextView typeText;
        private ImageView selectIcon;

        private ConstraintLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.iv_icon);
            priceText = itemView.findViewById(R.id.tv_price);
            typeText = itemView.findViewById(R.id.tv_type);
            selectIcon = itemView.findViewById(R.id.iv_select);

            rootLayout = itemView.findViewById(R.id.ll_root_bg);
        }
    }

}
