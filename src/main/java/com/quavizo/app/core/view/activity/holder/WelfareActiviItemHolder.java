/*
 * Binds a welfare activity banner: the row is a single image, into which the banner's picture URL
 * is loaded together with the img_placeholder_v_2 resource.
 */
package com.quavizo.app.core.view.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.zszsy.gamegh.R;

import imageloader.ImageLoader2;

/**
 * A welfare activity: its banner picture (the list opens its page when tapped).
 */
public class WelfareActiviItemHolder extends BaseItemHolder<AdSwiperListVo.AdSwiperBean, WelfareActiviItemHolder.ViewHolder> {

    public WelfareActiviItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_welfare_activi;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AdSwiperListVo.AdSwiperBean data) {
        // The image is never hidden here; every entry, with or without a picture URL, is handed to
        // the loader along with the placeholder resource.
        ImageLoader2.loadImage(mContext, data.getPic(), holder.picView, R.mipmap.img_placeholder_v_2);
    }

    public class ViewHolder extends AbsHolder {
        private final ImageView picView;

        /**
         * The single image view is found once when the row is created and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            picView = findViewById(R.id.iv_pic);
        }
    }
}
