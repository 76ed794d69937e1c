/*
 * Binds one VipPrivilegeVo1 into the item_vip_privilege1 layout, showing an icon resource with
 * tips and title text. It has the same structure as VipPrivilegeItemHolder but no content line.
 * The inner ViewHolder finds the three views once, and onBindViewHolder fills them on every bind.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.VipPrivilegeVo1;
import com.zszsy.gamegh.R;

/**
 * VIP特权Item
 */
public class VipPrivilegeItemHolder1 extends BaseItemHolder<VipPrivilegeVo1, VipPrivilegeItemHolder1.ViewHolder> {

    public VipPrivilegeItemHolder1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_vip_privilege1;
    }

    @Override
    public VipPrivilegeItemHolder1.ViewHolder createViewHolder(View itemView) {
        return new VipPrivilegeItemHolder1.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull VipPrivilegeItemHolder1.ViewHolder holder, @NonNull VipPrivilegeVo1 data) {
        // The icon is a local resource id, passed directly to setImageResource rather than loaded
        // from a URL.
        holder.iconImage.setImageResource(data.getIcon());
        holder.tipsText.setText(data.getTips());
        holder.titleText.setText(data.getTitle());
    }

    /**
     * The ids iv_icon, tv_tips and tv_title must exist in item_vip_privilege1, or these fields are
     * null and binding throws.
     */
    public class ViewHolder extends AbsHolder {

        private ImageView iconImage;
        private TextView tipsText;
        private TextView titleText;
        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            tipsText = itemView.findViewById(R.id.tv_tips);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
