/*
 * Binds a home-page image carousel row with the Banner widget. It sizes the banner from the screen
 * width and supplies an image loader that makes rounded views and loads each item's pic with
 * Glide. Taps go through jumpToPage. Both the loader and the click handler cast list items to
 * MainHomePageDataVo.ImageDataBean, so the DateBean's data list must hold only those.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.widget.MyRoundJiaoImageView;
import com.zszsy.gamegh.R;

import gb.MainPhotoCarouselItem;

import java.util.List;

import util.DisplayUtils;

public class MainPhotoCarouselHolder extends BaseItemHolder<MainPhotoCarouselItem, MainPhotoCarouselHolder.ViewHolder> {

    public MainPhotoCarouselHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_photo_carousel_holder;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Casts the tapped item and builds an AppBaseJumpInfoBean from its page_type and param; a null
     * entry is ignored, and index is the position the banner reports.
     */
    private void onBannerClick(List imgList, int index) {
        MainHomePageDataVo.ImageDataBean dataBean = (MainHomePageDataVo.ImageDataBean) imgList.get(index);
        if (dataBean == null) return;

        AppBaseJumpInfoBean baseJumpInfoBean = new AppBaseJumpInfoBean(dataBean.getPage_type(), dataBean.getParam());
        jumpToPage(baseJumpInfoBean);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainPhotoCarouselItem data) {

        MainHomePageDataVo.DateBean dateBean = data.getDateBean();
        List imageList = dateBean.getData();
        // A null or empty list hides the banner, so it takes no layout space.
        if (imageList != null && imageList.size() > 0) {
            holder.banner.setVisibility(View.VISIBLE);
            //设置图片加载器
            int width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 20f);
            int height = 180 * width / 710;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

            holder.banner.setLayoutParams(params);

            holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            // Created and reused image views get the same params object, so every page matches the
            // banner size; MyRoundJiaoImageView rounds each one with a 15 dp radius.
            holder.banner.setImageLoader(new ImageLoader() {
                @Override
                public ImageView createImageView(Context context) {
                    MyRoundJiaoImageView myImageView = new MyRoundJiaoImageView(context);
                    myImageView.setLayoutParams(params);
                    myImageView.setRoundRadius(DisplayUtils.dip2px(mContext, 15f), false);
                    return myImageView;
                }

                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    MainHomePageDataVo.ImageDataBean dataBean = (MainHomePageDataVo.ImageDataBean) path;
                    imageView.setLayoutParams(params);

                    Glide.with(mContext)
                            .asBitmap()
                            .load(dataBean.getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .into(imageView);
                }
            });
            holder.banner.setImages(imageList);
            //设置banner动画效果
            holder.banner.setBannerAnimation(Transformer.Default);
            //设置轮播图片间隔时间
            if (dateBean.getAdditional_data().size() > 1) {
                holder.banner.setDelayTime(5000);
                holder.banner.isAutoPlay(true);
            } else {
                holder.banner.isAutoPlay(false);
            }

            //设置指示器样式
            holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            holder.banner.setIndicatorGravity(BannerConfig.RIGHT);
            // The listener captures imageList from this bind, so taps resolve against the items
            // now shown.
            holder.banner.setOnBannerListener(position -> onBannerClick(imageList, position));
            //banner设置方法全部调用完毕时最后调用
            holder.banner.start();
            holder.banner.start();
        } else {
            holder.banner.setVisibility(View.GONE);
        }
    }


    public class ViewHolder extends AbsHolder {
        private Banner banner;

        public ViewHolder(View rootView) {
            super(rootView);
            banner = findViewById(R.id.banner);
        }
    }
}
