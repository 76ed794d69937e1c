/*
 * Binds a home-page block with a rounded, auto-playing banner built from the item's additional
 * data, plus one tappable image taken from the first entry of its data list. Taps on either part
 * build an AppBaseJumpInfoBean from the tapped entry's page type and parameter and pass it to
 * jumpToPage. The banner is hidden when there is no additional data.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import gb.NarrowPicNavigationItem;

import java.util.List;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class NarrowPicNavigationHolder extends BaseItemHolder<NarrowPicNavigationItem, NarrowPicNavigationHolder.ViewHolder> {

    public NarrowPicNavigationHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_page_narrow_pic_navication_holder;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new NarrowPicNavigationHolder.ViewHolder(view);
    }

    /**
     * Holds the single image (iv_rank) and the banner, found once per inflated layout.
     */
    public class ViewHolder extends AbsHolder {
        private ImageView rankImage;
        private Banner banner;

        public ViewHolder(View view) {
            super(view);

            rankImage = (ImageView) findViewById(R.id.iv_rank);
            banner = (Banner) findViewById(R.id.banner);
        }
    }

    /**
     * banner 点击事件
     */
    private void onBannerClick(List list, int position) {
        // The list passed in is the same additional-data list handed to setImages, so position
        // indexes straight into it, and each element is cast to AdditoionalDataBean. A null
        // element is skipped with no jump.
        MainHomePageDataVo.AdditoionalDataBean bannerItem = (MainHomePageDataVo.AdditoionalDataBean) list.get(position);
        if (bannerItem != null) {
            AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(bannerItem.getPage_type(), bannerItem.getParam());
            jumpToPage(jumpInfoBean);
        }
    }

    private void onImageClick(MainHomePageDataVo.ImageDataBean imageDataBean, View view) {
        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(imageDataBean.getPage_type(), imageDataBean.getParam());
        jumpToPage(jumpInfoBean);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NarrowPicNavigationItem item) {
        List<MainHomePageDataVo.ImageDataBean> datas = item.getDateBean().getData();
        List additionalDatas = item.getDateBean().getAdditional_data();

        // A null or empty additional-data list hides the banner; it is not configured or started.
        if (additionalDatas != null && additionalDatas.size() > 0) {
            holder.banner.setVisibility(View.VISIBLE);
            holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            holder.banner.setImageLoader(new ImageLoader() {
                @Override
                public ImageView createImageView(Context context) {

                    // Each banner page is a rounded image view as wide as the screen minus 150dp
                    // and 100dp tall, with its corners rounded by 5dp.
                    MyRoundJiaoImageView roundJiaoImageView = new MyRoundJiaoImageView(context);

                    int bannerWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 150);
                    int bannerHeight = DisplayUtils.dip2px(mContext, 100);
                    roundJiaoImageView.setLayoutParams(new ViewGroup.LayoutParams(bannerWidth, bannerHeight));

                    roundJiaoImageView.setRoundRadius(DisplayUtils.dip2px(mContext, 5), false);

                    return roundJiaoImageView;
                }

                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The banner hands back each object given to setImages, so path is an
                    // AdditoionalDataBean; its icon URL is the image that gets loaded.
                    final MainHomePageDataVo.AdditoionalDataBean bannerItem = (MainHomePageDataVo.AdditoionalDataBean) path;

                    Glide.with(mContext)
                            .asBitmap()
                            .load(bannerItem.getIcon())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .into(imageView);
                }
            });
            holder.banner.setImages(item.getDateBean().getAdditional_data());
            holder.banner.setBannerAnimation(Transformer.Default);

            // Auto-play with a 5-second delay is turned on only when there are at least two
            // slides; a single slide stays still.
            if (item.getDateBean().getAdditional_data().size() > 1) {
                holder.banner.setDelayTime(5 * 1000);
                holder.banner.isAutoPlay(true);
            } else {
                holder.banner.isAutoPlay(false);
            }
            holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            holder.banner.setIndicatorGravity(BannerConfig.RIGHT);
            // The lambda captures additionalDatas from this bind, so a tap resolves against the
            // list the banner was started with.
            holder.banner.setOnBannerListener((position) -> onBannerClick(additionalDatas, position));
            holder.banner.start();
        } else {
            holder.banner.setVisibility(View.GONE);
        }


        // The image's picture and click listener are set only when the first data entry exists and
        // is not null; otherwise the image is left as it was.
        if (datas.size() > 0 && datas.get(0) != null) {
            final MainHomePageDataVo.ImageDataBean bean = datas.get(0);

            ImageLoader2.loadImage(mContext, bean.getIcon(), holder.rankImage);

            holder.rankImage.setOnClickListener((v) -> onImageClick(bean, v));
        }
    }
}
