/*
 * Binds a home-page section made of a two-color title line, an optional description, a "more" link
 * and a swipeable image banner with a sliding progress bar. onBindViewHolder reads the item's
 * DateBean, builds the title spans, sizes the ViewPager from the screen width and installs a fresh
 * MyAdapter over the bean's image list on every bind. The progress bar and the page-change
 * listener share one LayoutParams object, whose left margin moves as pages change. A tap on a
 * banner image or on the more link ends in jumpToPage, with the tapped entry's page type and
 * param.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.zszsy.gamegh.R;

import gb.BannerRichItem;

import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;

public class BannerRichHolder extends BaseItemHolder<BannerRichItem, BannerRichHolder.ViewHolder> {

    public BannerRichHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BannerRichItem item) {
        // Every field shown comes from this bean. getData() must be non-null, because its size is
        // read below without a check.
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        // The title line is hidden only when both parts are empty. Otherwise title and sub_title
        // are joined with nothing between them, and each part is colored on its own.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }
            // Span ranges follow the joined text. For title "Hot" and sub_title " picks" the text
            // is "Hot picks", so the title span is 0..3 and the sub_title span is 3..9. The
            // sub_title range is measured back from the end, so it stays right when the title is
            // empty.
            SpannableString spannableString = new SpannableString(title);
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                // Color.parseColor throws on an unrecognized string, and the catch leaves that
                // part in the TextView's own color.
                try {
                    ForegroundColorSpan titleSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    spannableString.setSpan(titleSpan, 0, dateBean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    ForegroundColorSpan subTitleSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    spannableString.setSpan(subTitleSpan, title.length() - dateBean.getSub_title().length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            holder.titleView.setText(spannableString);
        }

        //设置描述
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        //设置更多
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.moreView.setText(dateBean.getAdditional_data().get(0).getTitle());
            // The layout's original colors are restored first. A recycled row may still carry an
            // earlier item's custom color, and an empty or invalid title_color would otherwise
            // leave that color in place.
            holder.moreView.setTextColor(holder.moreViewDefaultColors);
            try {
                if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color())) {
                    holder.moreView.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
                }
            } catch (Exception e) {
            }

            // Only the first additional_data entry is shown, and that same entry is the link
            // target.
            holder.moreView.setOnClickListener(view -> openAdditionalPage(dateBean, view));
        } else {
            holder.moreView.setVisibility(View.GONE);
        }

        //设置宽度
        ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        // The banner is the screen width minus 60dp wide, with a 710:320 ratio. For example, a
        // 1080px screen where 60dp is 180px gives 900 wide and 900*320/710 = 405 high. MyAdapter
        // uses the same math to size each page's ImageView.
        int width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60f);
        layoutParams.width = width;
        layoutParams.height = width * 320 / 710;
        holder.viewPager.setLayoutParams(layoutParams);
        // A new adapter on each bind means a recycled row never shows a previous item's pages.
        MyAdapter adapter = new MyAdapter(mContext, dateBean.getData());

        holder.viewPager.setAdapter(adapter);
        // The offscreen limit equals the image count, so every page stays instantiated and swipes
        // don't re-inflate or reload pages.
        holder.viewPager.setOffscreenPageLimit(dateBean.getData().size());
        // The pager returns to the first page, which matches the zero left margin given to the
        // progress bar below.
        holder.viewPager.setCurrentItem(0);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();
        // The 26dp bar is split into one segment per image, and Math.max keeps an empty list from
        // dividing by zero. With 3 images and 26dp = 78px, each segment is 26px wide.
        params.width = DisplayUtils.dip2px(mContext, 26f) / Math.max(1, dateBean.getData().size());
        params.leftMargin = 0;
        holder.progressView.setLayoutParams(params);

        // setOnPageChangeListener holds a single listener, so this one replaces the listener
        // installed by a previous bind of the same row.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The segment moves by 26/count dp per page; with 3 images, page 2 sits at about
                // 17.3dp. params is the same object set on progressView above, so only leftMargin
                // changes here.
                params.leftMargin = DisplayUtils.dip2px(mContext, ((26f / dateBean.getData().size()) * position));
                holder.progressView.setLayoutParams(params);
            }
        });

        // A single image gets no position indicator.
        if (dateBean.getData().size() > 1) {
            holder.progressLayout.setVisibility(View.VISIBLE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's child views. The layout must contain every id looked up here, because
     * moreView is used right away in the constructor.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private TextView moreView;
        /**
         * These colors are read from the freshly inflated layout before any bind, so
         * onBindViewHolder can restore them later.
         */
        private ColorStateList moreViewDefaultColors;
        private TextView descriptionView;
        private ViewPager viewPager;
        private LinearLayout progressLayout;
        private View progressView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            moreView = itemView.findViewById(R.id.tv_more);
            moreViewDefaultColors = moreView.getTextColors();
            descriptionView = itemView.findViewById(R.id.tv_description);
            viewPager = itemView.findViewById(R.id.viewPager);
            progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
            progressView = findViewById(R.id.view_progress);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_signle_game_list;
    }

    /**
     * A pager adapter over one bean's image list. Each page is a freshly inflated View, and that
     * View also serves as the page's key object.
     */
    public class MyAdapter extends PagerAdapter {
        private Context context;
        private List<MainHomePageDataVo.ImageDataBean> imageList;

        public MyAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> imageList) {
            this.context = context;
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            MainHomePageDataVo.ImageDataBean imageDataBean = imageList.get(position);
            // The page is inflated with no parent and attached manually below, because a
            // PagerAdapter must add its own pages to the container.
            View view = View.inflate(context, R.layout.item_main_banner_rich, null);
            ImageView imageView = view.findViewById(R.id.iv_image);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // This uses the same 710:320 sizing as the ViewPager, so each image fills exactly one
            // page.
            int width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60f);
            layoutParams.width = width;
            layoutParams.height = width * 320 / 710;
            imageView.setLayoutParams(layoutParams);
            Glide.with(mContext)
                    .asBitmap()
                    .load(imageDataBean.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });
            // A tap goes through onImageClick to jumpToPage, with this image's page_type and
            // param.
            view.setOnClickListener(v -> onImageClick(imageDataBean, v));
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their own View, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page once the ViewPager no longer keeps it, either outside the offscreen
            // limit or when the adapter is replaced.
            container.removeView((View) object);
        }


        private void onImageClick(MainHomePageDataVo.ImageDataBean imageDataBean, View view) {

            jumpToPage(imageDataBean.getPage_type(), imageDataBean.getParam());
        }
    }

    //点击更多，按第一条附加数据跳转
    private void openAdditionalPage(MainHomePageDataVo.DateBean dateBean, View view) {

        // Reads the first additional_data entry. Bind sets this listener only when the list has at
        // least one entry.
        jumpToPage(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }
}
