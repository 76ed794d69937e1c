/*
 * Binds one home-page section: a two-colour title, a pager of icon shortcuts (four per page) with
 * a dot indicator, an optional video or picture banner, and a nested list of game entries.
 * onBindViewHolder drives all of it. It builds the coloured title, splits the additional data into
 * rows through createItemRow and buildItemView, and hands those rows to ViewListPagerAdapter. The
 * pager's page-selected callback moves the highlighted dot in IndicatorAdapter. The first entry of
 * the data list chooses between createVideoView and a Glide image sized to its aspect ratio, while
 * the whole data list feeds a sub-adapter. The holder's bigImageTarget carries a pending image
 * request from one bind to the next, so it is cleared before each new load.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import cn.jzvd.Jzvd;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.App;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;
import com.zszsy.gamegh.R;

import gb.MenuInGameListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.orhanobut.logger.Logger;

import util.DisplayUtils;

import transform.RoundedCornersTransform;
import imageloader.ImageLoader2;

/**
 * Item holder for MenuInGameListItem that inflates item_main_jx_boutique and fills it in
 * onBindViewHolder; the base class supplies mContext, _mFragment and jumpToPage.
 */
public class MenuInGameListHolder extends BaseItemHolder<MenuInGameListItem, MenuInGameListHolder.ViewHolder> {

    public MenuInGameListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_jx_boutique;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new MenuInGameListHolder.ViewHolder(view);
    }

    /**
     * Dot indicator for the shortcut pager: one ImageView per page, and the dot at selectedIndex
     * gets the blue drawable while all others get the dark one. A new instance is made on every
     * bind, sized to that bind's page count.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        /**
         * Starts at 0 to match the pager's first page; onPageSelected updates it, followed by a
         * full notifyDataSetChanged.
         */
        private int selectedIndex = 0;
        private int itemCount; // 指示器数量
        private Drawable selectedDrawable;
        private Drawable normalDrawable;
        private int dotSize = 6; // 指示儿大小dp
        /**
         * Set in the constructor from dpToPx(4) and used on all four sides, so neighbouring dots
         * end up 8dp apart.
         */
        private int dotMargin ; // 指示儿外边距

        /**
         * Builds both drawables once per adapter. The null checks always pass here because the
         * fields start unset.
         */
        public IndicatorAdapter(int size) {
            itemCount = size;
            dotMargin = dpToPx(4);

            if (selectedDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The selected dot is a rectangle whose corner radius is half its size; with a 6dp
                // dot that is a 3dp radius, so it renders round like the oval normal dot.
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(Color.parseColor("#1B9DFE")); // 设置形状的填充颜色
                gradientDrawable.setSize(dpToPx(dotSize), dpToPx(dotSize)); // 设置形状的大小
                gradientDrawable.setCornerRadius(dpToPx(dotSize) / 2); // 设置形状的圆角半径

                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
                selectedDrawable = layerDrawable;
            }

            if (normalDrawable == null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(Color.parseColor("#232323")); // 设置形状的填充颜色
                gradientDrawable.setSize(dpToPx(dotSize), dpToPx(dotSize)); // 设置形状的大小
                gradientDrawable.setCornerRadius(dpToPx(dotSize) / 2); // 设置形状的圆角半径

                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable});
                normalDrawable = layerDrawable;
            }
        }

        /**
         * Only stores the index; the caller must notify the adapter afterwards so that
         * onBindViewHolder repaints the dots.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // The drawable goes in as the background of an empty ImageView, so the dot's size
            // comes from the drawable's intrinsic 6dp size under the WRAP_CONTENT layout params.
            imageView.setBackground(selectedIndex == position ? selectedDrawable : normalDrawable);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each dot is a plain ImageView created in code, so no layout file is involved; the
            // anonymous ViewHolder subclass is needed because RecyclerView.ViewHolder is abstract.
            ImageView imageView = new ImageView(mContext);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            imageView.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }
    }

    /**
     * Holds the section's views, found once per inflated layout, plus per-bind state: the built
     * shortcut pages, their count and any pending big-image load.
     */
    public class ViewHolder extends AbsHolder {

        private RecyclerView indicatorRecycler;
        private ViewPager viewPager;
        private TextView titleView;
        private RecyclerView recyclerView;
        private FrameLayout videoContainer;
        private ImageView bigImage;
        private RelativeLayout openGameLayout;
        /**
         * Glide target of the last picture-banner load. onBindViewHolder clears it before reuse so
         * a late bitmap from an earlier item cannot land in this holder.
         */
        private SimpleTarget<Bitmap> bigImageTarget;
        /**
         * Rebuilt on each bind after clear(); the same list instance is passed to
         * ViewListPagerAdapter, which reads pages from it by index.
         */
        private List<View> pages = new ArrayList<>();
        private int pageCount; // 页面数量
        public ViewHolder(View view) {
            super(view);

            indicatorRecycler = (RecyclerView) findViewById(R.id.indicator_recycler_view);
            viewPager = (ViewPager) findViewById(R.id.view_pager);
            titleView = (TextView) findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            videoContainer = (FrameLayout) findViewById(R.id.fl_game_video);
            bigImage = (ImageView) findViewById(R.id.big_image);
            openGameLayout = (RelativeLayout) findViewById(R.id.rl_open_game);
        }

        /**
         * Builds one pager page as a horizontal row with up to four items. Each item is a quarter
         * of the screen width minus 60dp; on a 1080px screen at density 3 that is (1080 - 180) / 4
         * = 225px. A last page with fewer items is not stretched, so it leaves empty space on the
         * right.
         */
        protected View createItemRow(List<MainHomePageDataVo.AdditoionalDataBean> datas) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.removeAllViews();

            for (int i = 0; i < datas.size(); i++) {
                View view = buildItemView(datas.get(i));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60)) / 4,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                row.addView(view, lp);
            }

            return row;
        }


    }

    /**
     * ViewPager Adapter for view list
     */
    private class ViewListPagerAdapter extends PagerAdapter {

        private List<View> pageViews;
        /**
         * Maps a position to the view currently attached for it; entries are added in
         * instantiateItem and removed in destroyItem.
         */
        private Map<Integer, View> viewCache;
        /**
         * Works as a flag: 1 after notifyDataSetChanged, so getItemPosition returns POSITION_NONE
         * and the pager rebuilds its pages; instantiateItem sets it back to 0.
         */
        private int needsReload = 0;

        public ViewListPagerAdapter(List<View> views) {
            pageViews = views;
            viewCache = new HashMap<>();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            needsReload = 0;

            // Returns the page view itself as the key object, which is what isViewFromObject's
            // identity check expects.
            View item = pageViews.get(position);
            container.addView(item);
            viewCache.put(position, item);
            return item;
        }

        @Override
        public int getCount() {
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Answering POSITION_NONE makes ViewPager destroy the page and instantiate it again;
            // answering POSITION_UNCHANGED leaves it attached.
            if (needsReload == 0) {
                // 数据没有变化，保持现有视图
                return POSITION_UNCHANGED;
            } else {
                // 数据已变化，需要重新加载视图
                return POSITION_NONE;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            viewCache.remove(position);
        }

        @Override
        public void notifyDataSetChanged() {
            // Must be set before super.notifyDataSetChanged(), because the superclass calls
            // getItemPosition for each page during that call.
            needsReload = 1;
            super.notifyDataSetChanged();
        }
    }

    /**
     * Builds one shortcut cell: a 66x50dp icon stretched with FIT_XY, and under it a one-line bold
     * 12sp title, 66dp wide and ellipsized at the end. A tap on the cell passes the bean's page
     * type and parameter to jumpToPage.
     */
    private View buildItemView(MainHomePageDataVo.AdditoionalDataBean bean) {
        LinearLayout item = new LinearLayout(mContext);
        item.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 66f), DisplayUtils.dip2px(mContext, 50f));
        iconLp.gravity = Gravity.CENTER;
        item.addView(imageView, iconLp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2.loadImage(mContext, bean.getIcon(), imageView);

        TextView titleTV = new TextView(mContext);
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 66f), ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTV.setGravity(Gravity.CENTER);
        rowLp.topMargin = DisplayUtils.dip2px(mContext, 5f);
        titleTV.setText(bean.getTitle());
        titleTV.setIncludeFontPadding(false);
        titleTV.setMaxLines(1);
        titleTV.setEllipsize(TextUtils.TruncateAt.END);
        titleTV.setTextSize(12f);
        titleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        item.addView(titleTV, rowLp);

        item.setOnClickListener((v) -> onItemClick(bean, v));

        return item;
    }

    private void onItemClick(MainHomePageDataVo.AdditoionalDataBean data, View v) {
        jumpToPage(data.getPage_type(), data.getParam());
    }

    // 将dp转换为px
    protected int dpToPx(int dp) {
        // Uses the system display metrics, not mContext's resources. For example, 4dp at density
        // 3.0 gives 12px, with any fraction truncated by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 创建视频
     */
    private View createVideoView(Context context, String photoUrl, String videoUrl) {
        // The player is as wide as the screen minus 60dp and has a 16:9 height; for 900px of width
        // that is (int)(900 / 1.7778) = 506px.
        int screenWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 60);
        int bannerHeight = (int) (screenWidth / 1.7777777778f);

        JzvdStdVolumeAfterFullscreen jzvdStd = new JzvdStdVolumeAfterFullscreen(context);

        FrameLayout.LayoutParams jzvdStdParams = new FrameLayout.LayoutParams(
                screenWidth, bannerHeight
        );
        jzvdStdParams.setMargins(0, 0, 0, 0);
        jzvdStdParams.gravity = Gravity.CENTER_VERTICAL;
        jzvdStd.setLayoutParams(jzvdStdParams);
        // Clipping to the outline below rounds the player's corners by 5dp, matching the rounded
        // poster transform.
        jzvdStd.setClipToOutline(true);
        jzvdStd.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dip2px(context, 5));
            }
        });

        // With an empty video URL the player is returned with no poster and no source, so it stays
        // blank.
        if (!TextUtils.isEmpty(videoUrl)) {
            // 加载封面图片
            Glide.with(context)
                    .asBitmap()
                    .load(photoUrl)
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(context, DisplayUtils.dip2px(context, 5)))
                    .into(jzvdStd.posterImageView);

            Logger.d("视频链接：" + videoUrl);
            // Playback uses the URL returned by the app's proxy, not the raw video URL; both are
            // logged.
            String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
            Logger.d("视频链接(proxyUrl)：" + proxyUrl);

            jzvdStd.setUp(proxyUrl, "" , Jzvd.SCREEN_NORMAL, JZExoPlayer.class);

        }

        return jzvdStd;
    }

    /**
     * 打开游戏点击事件
     */
    private void onVideoClick(MainHomePageDataVo.ImageDataBean bean, View view) {
        // Does nothing when no fragment is attached; otherwise it opens the game detail for the
        // bean's game id and type. onBigImageClick below does the same for the picture banner.
        if (_mFragment != null) {
            _mFragment.goGameDetail(bean.getGameid(), bean.getGame_type());
        }
    }

    /**
     * 大图打开点击事件
     */
    private void onBigImageClick(MainHomePageDataVo.ImageDataBean bean, View view) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(bean.getGameid(), bean.getGame_type());
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MenuInGameListItem item) {
        // dateBean, its additional-data list and its data list are read without null checks, so
        // the item must carry all three.
        final MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        // The title row is hidden only when both title and subtitle are empty. Otherwise the two
        // are joined with no separator and each part is coloured on its own.
        if (TextUtils.isEmpty(dateBean.getTitle())&&TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);

            String text = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                text += dateBean.getTitle();
            }

            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                text += dateBean.getSub_title();
            }

            SpannableString spannableString = new SpannableString(text);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    // Colours the range [0, title length). For the title "Hot" and subtitle
                    // "Games", the text "HotGames" gets the title colour on 0 to 3. An unparsable
                    // or null colour is caught, and that part keeps the view's default colour.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    // The subtitle range is counted back from the end of the text, so in the
                    // example above it covers 3 to 8. This still holds when the title is empty and
                    // the subtitle fills the whole text.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), text.length() - dateBean.getSub_title().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

            holder.titleView.setText(spannableString);
        }

        // 将数据转换成每个子view

        int count = dateBean.getAdditional_data().size();

        // 页面数量
        holder.pageCount = (count % 4) == 0 ? count / 4 : (count / 4) + 1;

        holder.pages.clear();

        // j runs across all pages as the overall index into the additional data, while k counts up
        // to four items within the current page, so each shortcut lands on exactly one page, in
        // order.
        for (int i = 0, j = 0; i < holder.pageCount; i++) {

            List<MainHomePageDataVo.AdditoionalDataBean> pageData = new ArrayList<>();

            for (int k = 0; k < 4 && j < count; j++, k++) {
                pageData.add(dateBean.getAdditional_data().get(j));
            }

            View view = holder.createItemRow(pageData);
            holder.pages.add(view);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorRecycler.setLayoutManager(layoutManager);
        // 创建适配器并绑定到RecyclerView
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.indicatorRecycler.setAdapter(indicatorAdapter);

        // With one page or none the dots are hidden, but the adapter is still attached.
        if (holder.pageCount > 1) {
            holder.indicatorRecycler.setVisibility(View.VISIBLE);
        } else {
            holder.indicatorRecycler.setVisibility(View.GONE);
        }

        ViewListPagerAdapter viewListPagerAdapter = new ViewListPagerAdapter(holder.pages);
        // Setting a new adapter on every bind replaces any pages left over from the item this
        // holder showed before.
        holder.viewPager.setAdapter(viewListPagerAdapter);

        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The modulo keeps the index inside the dot range; with a finite adapter, position
                // is already below pageCount.
                indicatorAdapter.setSelectedIndex(position % holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();
            }
        });

        // Keeps every shortcut page attached, so the prebuilt rows are not destroyed and re-added
        // as the user swipes.
        holder.viewPager.setOffscreenPageLimit(holder.pages.size());

        // Cancels a big image load still running for the item this holder showed before.
        if (holder.bigImageTarget != null) {
            Glide.with(this.mContext).clear(holder.bigImageTarget);
            holder.bigImageTarget = null;
            holder.bigImage.setImageDrawable(null);
        }

        // The banner and the nested list use only the data list. The first entry alone decides the
        // banner: a picture plus a video URL gives the player, a picture alone gives the static
        // image, and anything else hides the banner area.
        if (dateBean.getData().size() > 0) {
            // The open-game strip starts hidden and is shown again only in the video case, so the
            // picture and empty cases never show it.
            holder.openGameLayout.setVisibility(View.GONE);
            final MainHomePageDataVo.ImageDataBean bean = dateBean.getData().get(0);

            if (!TextUtils.isEmpty(bean.getVideo_pic()) && !TextUtils.isEmpty(bean.getVideo_url())) {
                // 视频链接
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.bigImage.setVisibility(View.GONE);
                holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);

                // Removes the player from the previous bind before adding the new one, so the
                // container never holds more than one player.
                holder.videoContainer.removeAllViews();
                View view = createVideoView(this.mContext, bean.getVideo_pic(), bean.getVideo_url());
                holder.videoContainer.addView(view);

                holder.openGameLayout.setVisibility(View.VISIBLE);
                holder.openGameLayout.setOnClickListener((v) -> onVideoClick(bean, v));
            } else if (!TextUtils.isEmpty(bean.getVideo_pic()) && TextUtils.isEmpty(bean.getVideo_url())) {
                // 图片链接
                holder.bigImage.setVisibility(View.VISIBLE);
                holder.videoContainer.setVisibility(View.GONE);
                holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);

                // Keeping the returned target lets the next bind cancel this load if it is still
                // running.
                holder.bigImageTarget = Glide.with(this.mContext)
                        .asBitmap()
                        .load(bean.getVideo_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new RoundedCornersTransform(this.mContext, DisplayUtils.dip2px(this.mContext, 5)))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    if (holder.bigImage.getLayoutParams() != null) {
                                        holder.bigImage.setImageBitmap(resource);

                                        // The cast assumes big_image sits directly inside a
                                        // RelativeLayout in the inflated layout.
                                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                        int screenWidth = DisplayUtils.getScreenWidth(MenuInGameListHolder.this.mContext) - DisplayUtils.dip2px(MenuInGameListHolder.this.mContext, 60);
                                        // Height follows the bitmap's aspect ratio at the banner
                                        // width, multiplied before dividing to keep integer
                                        // precision: a 1200x400 bitmap at 900px wide gives 900 *
                                        // 400 / 1200 = 300px.
                                        int bannerHeight = screenWidth * resource.getHeight() / resource.getWidth();
                                        lp.width = screenWidth;
                                        lp.height = bannerHeight;

                                        holder.bigImage.setLayoutParams(lp);
                                    }
                                }
                            }
                        });

                holder.bigImage.setOnClickListener((v) -> onBigImageClick(bean, v));
            } else {
                holder.videoContainer.setVisibility(View.GONE);
                holder.bigImage.setVisibility(View.GONE);
                holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
            }

            holder.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));

            // The nested list shows every entry of the data list, the first one included, through
            // MainGameNormalItemHolder. The fragment is stored under both tag keys so that holder
            // can look it up under either.
            BaseRecyclerAdapter subAdapter = new BaseRecyclerAdapter.Builder()
                    .register(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(this.mContext))
                    .build()
                    .putTag(R.id.tag_fragment, this._mFragment)
                    .putTag(R.id.tag_sub_fragment, this._mFragment);

            holder.recyclerView.setAdapter(subAdapter);

            subAdapter.setDatas(dateBean.getData());
        } else {
            // With no data entries, the banner area is hidden. The nested list, the open-game
            // strip and the big-image click listener are left as they were.
            holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
        }
    }
}
