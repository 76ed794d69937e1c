/*
 * Binds one VipPrivilegeVo into the item_vip_privilege layout: an icon resource plus tips, title
 * and content text. The inner ViewHolder finds the four views once by id, and onBindViewHolder
 * copies the four fields into them on every bind.
 */
package com.quavizo.app.core.view.user.newvip.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.newvip.VipPrivilegeVo;
import com.zszsy.gamegh.R;

/**
 * Unlike VipPrivilegeItemHolder1, this row also shows a content line below the title.
 */
public class VipPrivilegeItemHolder extends BaseItemHolder<VipPrivilegeVo, VipPrivilegeItemHolder.ViewHolder> {

    public VipPrivilegeItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_vip_privilege;
    }

    @Override
    public VipPrivilegeItemHolder.ViewHolder createViewHolder(View itemView) {
        return new VipPrivilegeItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull VipPrivilegeItemHolder.ViewHolder holder, @NonNull VipPrivilegeVo data) {
        // getIcon() goes to setImageResource, so it must hold a drawable or mipmap resource id,
        // not an image URL.
        holder.iconImage.setImageResource(data.getIcon());
        holder.tipsText.setText(data.getTips());
        holder.titleText.setText(data.getTitle());
        holder.contentText.setText(data.getContent());
    }

    /**
     * Caches the icon and the three text views, looked up by the ids in item_vip_privilege.
     */
    public class ViewHolder extends AbsHolder {

        private ImageView iconImage;
        private TextView tipsText;
        private TextView titleText;
        private TextView contentText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            tipsText = itemView.findViewById(R.id.tv_tips);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
