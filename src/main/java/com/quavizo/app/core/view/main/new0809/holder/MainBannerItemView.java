/*
 * Configures a Banner carousel from a BannerListVo each time a row is bound. The banner height
 * comes from itemHeightDp, with one value switched to a width-based ratio. Each image is loaded
 * through Glide with rounded corners. Auto-play runs only for looping lists with more than one
 * image. A tap on a slide opens that slide's jump info through jumpToPage.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.banner.BannerListVo;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import transform.RoundedCornersTransform;

public class MainBannerItemView
        extends BaseItemHolder<BannerListVo, MainBannerItemView.ViewHolder> {

    /**
     * Starts at 156, but the constructor always overwrites it with the caller's height.
     */
    private int defaultHeight = 156;

    public MainBannerItemView(Context context, int height) {
        super(context);
        defaultHeight = height;
    }

    @Override
    public MainBannerItemView.ViewHolder createViewHolder(View itemView) {
        return new MainBannerItemView.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull MainBannerItemView.ViewHolder holder, @NonNull final BannerListVo bannerList) {

        ViewGroup.LayoutParams layoutParams = holder.banner.getLayoutParams();
        // Height is changed only when the banner already has layout params; otherwise it keeps its
        // size from the layout file.
        if (layoutParams != null) {
            int itemHeightDp = bannerList.itemHeightDp;
            // When itemHeightDp is 86, the height follows a 180:710 ratio of the screen width
            // minus 28dp. For example, a 1080px screen at density 3 gives a width of 1080 - 84 =
            // 996 and a height of 180 * 996 / 710 = 252px after integer division.
            if (itemHeightDp == 86) {
                int bannerWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 28f);
                layoutParams.height = 180 * bannerWidth / 710;
            } else {
                // Any other value is treated as a dp height and converted to pixels.
                layoutParams.height = DisplayUtils.dip2px(mContext, itemHeightDp);
            }
            holder.banner.setLayoutParams(layoutParams);
        }

        final int size = bannerList.getData().size();

        holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

        // Each image item is cast to BannerVo, so every entry of getData() must be a BannerVo. The
        // same placeholder is used while loading and on error.
        holder.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object item, ImageView imageView) {
                BannerVo bannerVo = (BannerVo) item;
                String pic = bannerVo.getPic();

                Glide.with(mContext).load(pic)
                        .placeholder(R.mipmap.img_placeholder_v_load)
                        .error(R.mipmap.img_placeholder_v_load)
                        .transform(new RoundedCornersTransform(mContext, 10))
                        .into(imageView);
            }
        });
        holder.banner.setImages(bannerList.getData());

        holder.banner.setBannerAnimation(Transformer.Default);

        // Auto-play with a 5-second delay needs both the isLoop flag and at least two slides. A
        // single slide, or a non-looping list, stays still.
        if (bannerList.isLoop && size > 1) {
            holder.banner.setDelayTime(5000);
            holder.banner.isAutoPlay(true);
        } else {
            holder.banner.isAutoPlay(false);
        }

        holder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        holder.banner.setIndicatorGravity(BannerConfig.RIGHT);

        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is used as an index into the same list passed to setImages. Null
                // entries are ignored rather than jumped to.
                BannerVo bannerVo = bannerList.getData().get(position);
                if (bannerVo != null) {
                    jumpToPage(bannerVo.getJumpInfo());
                }
            }
        });

        // Called after the images, loader, animation, indicator and click listener are all set.
        holder.banner.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_banner;
    }

    /**
     * Holds the single Banner looked up from the layout by id.
     */
    public class ViewHolder extends AbsHolder {

        private Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) findViewById(R.id.banner);
        }
    }
}
