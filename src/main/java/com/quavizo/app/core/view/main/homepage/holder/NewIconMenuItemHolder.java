/*
 * Binds one home-page menu entry as an image. It loads the entry's icon, or its pic when the icon
 * is empty, as a bitmap. The view is sized to a third of the screen width minus 46dp, keeping the
 * bitmap's aspect ratio, and a tap jumps by the entry's page type and parameter.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;

import com.zszsy.gamegh.R;

public class NewIconMenuItemHolder extends BaseItemHolder<MainHomePageDataVo.ImageDataBean, NewIconMenuItemHolder.ViewHolder> {

    public NewIconMenuItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_hot_game_menu_new;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MainHomePageDataVo.ImageDataBean imageDataBean) {
        // Clearing the previous bind's target cancels its load, so a late bitmap cannot land on
        // this recycled view.
        if (holder.iconTarget != null) {
            Glide.with(mContext).clear(holder.iconTarget);
        }
        holder.iconTarget = Glide.with(mContext)
                .asBitmap()
                .load(!TextUtils.isEmpty(imageDataBean.getIcon()) ? imageDataBean.getIcon() : imageDataBean.getPic())
                .placeholder(R.mipmap.ic_placeholder)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ViewGroup.LayoutParams layoutParams = holder.iconView.getLayoutParams();
                        int widgetWidth = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 46)) / 3;
                        // The height follows the bitmap's aspect ratio. For example, at 1080px and
                        // density 3 the width is (1080-138)/3 = 314, and a 300x200 bitmap gives a
                        // height of 200*314/300 = 209.
                        int widgetHeight = resource.getHeight() * widgetWidth / resource.getWidth();
                        layoutParams.width = widgetWidth;
                        layoutParams.height = widgetHeight;
                        holder.iconView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When the load is cleared, the view falls back to the placeholder
                        // drawable.
                        holder.iconView.setImageDrawable(placeholder);
                    }
                });
        holder.iconView.setOnClickListener(v -> onMenuItemClick(imageDataBean, v));
    }

    private void onMenuItemClick(MainHomePageDataVo.ImageDataBean imageDataBean, View v) {
        jumpToPage(new AppBaseJumpInfoBean(imageDataBean.getPage_type(), imageDataBean.getParam()));
    }

    public class ViewHolder extends AbsHolder {

        private ImageView iconView;
        /**
         * Kept so the next bind can clear this load.
         */
        private SimpleTarget<Bitmap> iconTarget;

        public ViewHolder(View view) {
            super(view);
            iconView = findViewById(R.id.iv_icon);
        }
    }

}
