/*
 * Builds a home-page section that pages through games three at a time in a ViewPager, with a row
 * of indicator dots. onBindViewHolder colors the title, sizes the pager from the screen width, and
 * splits the game list into groups of three. For each group it asks the ViewHolder's buildPageView
 * for a page. Each page stacks a media view for the group's first game above normal game rows
 * bound by MainGameNormalItemHolder. A page-change listener moves IndicatorAdapter's selected
 * index so the dot for the visible page is highlighted.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import cn.jzvd.Jzvd;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quavizo.app.App;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;
import com.zszsy.gamegh.R;


import gb.SlideListWithMediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.orhanobut.logger.Logger;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;

import transform.RoundedCornersTransform;

public class SlideListWithMediaItemHolder extends BaseItemHolder<SlideListWithMediaItem, SlideListWithMediaItemHolder.ViewHolder> {

    public SlideListWithMediaItemHolder(Context context) {
        super(context);
    }

    /**
     * Holds the pager, indicator and title, plus the page views and page count of the current
     * bind; pages and pageCount are replaced on every bind.
     */
    public class ViewHolder extends AbsHolder {
        private int pageCount;
        private RecyclerView mIndicatorView;
        private List<View> pages = new ArrayList<>();
        private ViewPager viewPager;

        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            mIndicatorView = (RecyclerView) findViewById(R.id.indicator_recycler_view);
            viewPager = (ViewPager) findViewById(R.id.view_pager);
            titleView = (TextView) findViewById(R.id.tv_title);
        }

        /**
         * Stacks one media view for the first game over one normal row for every game in the
         * group, the first game included, so a three-game group yields four children. data.get(0)
         * needs a non-empty list, which the split in onBindViewHolder provides.
         */
        protected View buildPageView(List<MainHomePageDataVo.ImageDataBean> data) {

            LinearLayout container = new LinearLayout(SlideListWithMediaItemHolder.this.mContext);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.removeAllViews();

            View topImageView = buildTopImageView(data.get(0));
            container.addView(topImageView);

            for (int i = 0; i < data.size(); i++) {
                View normalGameView = buildNormalGameView(data.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(normalGameView, layoutParams);
            }

            return container;
        }
    }

    /**
     * Binds each row with a fresh MainGameNormalItemHolder. It first applies a tag map holding the
     * current _mFragment under tag_fragment, then binds the data, so the row's holder has the
     * fragment when binding runs.
     */
    private View buildNormalGameView(MainHomePageDataVo.ImageDataBean data) {
        View gameView = LayoutInflater.from(mContext).inflate(R.layout.item_game_normal, null);
        MainGameNormalItemHolder.ViewHolder viewHolder = new MainGameNormalItemHolder.ViewHolder(gameView);
        MainGameNormalItemHolder itemHolder = new MainGameNormalItemHolder(mContext, 50);
        HashMap<Integer, Object> tags = new HashMap<>();
        tags.put(R.id.tag_fragment, _mFragment);
        itemHolder.applyTags(viewHolder, tags);
        itemHolder.onBindViewHolder(viewHolder, data);
        return gameView;
    }

    /**
     * Picks the media from the two video fields. Cover and URL both set gives a player. Cover only
     * gives the cover as a still image. Anything else, including a URL with no cover, shows the
     * placeholder image.
     */
    private View buildTopImageView(MainHomePageDataVo.ImageDataBean data) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_game_top_image, null);
        ImageView mBigImageView = (ImageView) view.findViewById(R.id.big_image);
        FrameLayout fl_game_video = (FrameLayout) view.findViewById(R.id.fl_game_video);

        //加载场景： 图片和视频都存在，加载视频，否则只加载一种
        if (!TextUtils.isEmpty(data.getVideo_pic()) && !TextUtils.isEmpty(data.getVideo_url())) {
            fl_game_video.setVisibility(View.VISIBLE);
            mBigImageView.setVisibility(View.GONE);
            //加载场景： 视频封面和视频链接都存在加载视频
            fl_game_video.removeAllViews();
            fl_game_video.addView(createVideoPlayer(mContext, data.getVideo_pic(), data.getVideo_url()));
        } else if (!TextUtils.isEmpty(data.getVideo_pic()) && TextUtils.isEmpty(data.getVideo_url())) {
            //加载场景： 加载视频封面
            mBigImageView.setVisibility(View.VISIBLE);
            fl_game_video.setVisibility(View.GONE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(data.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, DisplayUtils.dip2px(mContext, 5f)))
                    .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        // The cast assumes the image's parent in item_game_top_image is a
                        // RelativeLayout. Width is the screen minus 60dp and height is width /
                        // 1.7777778, the same size createVideoPlayer uses, so both media kinds
                        // take equal space.
                        if (mBigImageView.getLayoutParams() != null) {
                            mBigImageView.setImageBitmap(resource);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBigImageView.getLayoutParams();

                            layoutParams.width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60f);
                            layoutParams.height = (int) (layoutParams.width / 1.7777778f);

                            mBigImageView.setLayoutParams(layoutParams);
                        }
                    }

                }
            });
        } else {
            //加载场景： 加载占位图
            mBigImageView.setVisibility(View.VISIBLE);
            fl_game_video.setVisibility(View.GONE);

            // Loads the bundled placeholder through the same rounded transform and sizing, so this
            // slot matches the cover case in size and corners.
            Glide.with(mContext)
                    .asBitmap()
                    .load(R.mipmap.img_placeholder_v_2)
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, DisplayUtils.dip2px(mContext, 5f)))
                    .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        if (mBigImageView.getLayoutParams() != null) {
                            mBigImageView.setImageBitmap(resource);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBigImageView.getLayoutParams();

                            layoutParams.width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60f);
                            layoutParams.height = (int) (layoutParams.width / 1.7777778f);

                            mBigImageView.setLayoutParams(layoutParams);
                        }
                    }

                }

            });
        }
        // The click is set in every case, but with a player shown the image is GONE and receives
        // no taps.
        mBigImageView.setOnClickListener(v -> openGameDetail(data, v));
        return view;
    }

    /**
     * The player is the screen width minus 60dp wide, with a 16:9 height, so it is 900x506 on the
     * example screen.
     */
    private View createVideoPlayer(Context context, String videoCoverUrl, String videoUrl) {
        int playerWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 60f);
        int playerHeight = (int) (playerWidth / 1.7777778f);
        JzvdStdVolumeAfterFullscreen jzvdStd = new JzvdStdVolumeAfterFullscreen(context);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(playerWidth, playerHeight);
        lp.setMargins(0, 0, 0, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        jzvdStd.setLayoutParams(lp);

        // Clipping to a round-rect outline gives the player 5dp corners like the Glide images. The
        // outline is built from the view's current width and height, not the sizes computed above.
        jzvdStd.setClipToOutline(true);
        jzvdStd.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, DisplayUtils.dip2px(context, 5f));
            }
        });
        // An empty URL returns the sized, rounded player with no poster or source set.
        if (TextUtils.isEmpty(videoUrl)) {
            return jzvdStd;
        }

        Glide.with(context)
                .asBitmap()
                .load(videoCoverUrl)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornersTransform(context, DisplayUtils.dip2px(context, 5f)))
                .into(jzvdStd.posterImageView);

        Logger.d("视频链接："+videoUrl);
        // The player gets the URL returned by the app's proxy, not the raw link; both are logged.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)："+proxyUrl);

        // Sets up with an empty title, normal-screen mode and JZExoPlayer as the media engine.
        jzvdStd.setUp(proxyUrl
                , ""
                , Jzvd.SCREEN_NORMAL, JZExoPlayer.class);
        return jzvdStd;

    }

    private void openGameDetail(MainHomePageDataVo.ImageDataBean data, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_jx_popularity_layout;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Converts with the system display metrics, not the resources of mContext.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * 指标适配器
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        /**
         * onBindViewHolder compares selectedIndex with each position, so a change only shows after
         * notifyDataSetChanged.
         */
        private int selectedIndex = 0;
        private int dotCount;
        private int dotSize = 6;
        private int dotMargin;
        private Drawable selectedDrawable;
        private Drawable normalDrawable;

        /**
         * Both drawables are built once per adapter and are 6dp square. The selected one is a
         * rectangle whose corner radius is half its size, which rounds it into a circle like the
         * normal oval, so the two dots differ only in color.
         */
        public IndicatorAdapter(int dotCount) {
            this.dotCount = dotCount;
            dotMargin = dpToPx(4);
            if (selectedDrawable == null) {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(Color.parseColor("#1B9DFE"));
                gd.setSize(dpToPx(dotSize), dpToPx(dotSize));
                gd.setCornerRadius(dpToPx(dotSize) / 2);
                selectedDrawable = new LayerDrawable(new Drawable[]{gd});
            }
            if (normalDrawable == null) {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.OVAL);
                gd.setColor(Color.parseColor("#232323"));
                gd.setSize(dpToPx(dotSize), dpToPx(dotSize));
                gd.setCornerRadius(dpToPx(dotSize) / 2);
                normalDrawable = new LayerDrawable(new Drawable[]{gd});
            }
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getItemCount() {
            return dotCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            view.setBackground(selectedIndex == position ? selectedDrawable : normalDrawable);
        }

        /**
         * Each dot is a bare ImageView with 4dp margins on every side, so neighboring dots sit 8dp
         * apart; its look comes only from the background set in onBindViewHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(mContext);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            view.setLayoutParams(lp);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            return holder;
        }
    }

    /**
     * Shows a fixed list of prebuilt page views. itemPositionFlag makes notifyDataSetChanged force
     * a rebuild: the flag is set, getItemPosition then answers POSITION_NONE so ViewPager
     * recreates its pages, and instantiateItem clears the flag again.
     */
    private class PageAdapter extends PagerAdapter {
        private List<View> views;
        private Map<Integer, View> viewCache;
        private int itemPositionFlag = 0;

        public PageAdapter(List<View> views) {
            this.views = views;
            viewCache = new HashMap<>();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the page; the view stays in views, and instantiateItem adds that same
            // view back when the pager needs it again.
            container.removeView((View) object);
            viewCache.remove(Integer.valueOf(position));
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (itemPositionFlag == 0) {
                return POSITION_UNCHANGED;
            }
            return POSITION_NONE;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are their own keys, because instantiateItem returns the view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            itemPositionFlag = 0;
            View view = views.get(position);
            container.addView(view);
            viewCache.put(position, view);
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            itemPositionFlag = 1;
            super.notifyDataSetChanged();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SlideListWithMediaItem data) {
        // Title coloring works as in the single-row holder: title then subtitle joined, each with
        // its own span, and a bad color leaves that part uncolored.
        MainHomePageDataVo.DateBean dateBean = data.getDateBean();
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String str_title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                str_title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                str_title += dateBean.getSub_title();
            }
            SpannableString stringBuilder = new SpannableString(str_title);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), str_title.length() - dateBean.getSub_title().length(), str_title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(stringBuilder);
        }

        final List<MainHomePageDataVo.ImageDataBean> games = dateBean.getData();

        int size = games.size();

        // The pager gets a fixed height rather than wrapping its pages: 330dp plus the 16:9 media
        // height plus 10dp. On a 1080px screen at density 3 that is 990 + 506 + 30 = 1526px.
        ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        if (layoutParams != null) {
            int mediaHeight = (int) ((DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60f)) / 1.7777778f);
            layoutParams.height = DisplayUtils.dip2px(mContext, 330) + mediaHeight + DisplayUtils.dip2px(mContext, 10);
            holder.viewPager.setLayoutParams(layoutParams);
        }

        // Rounds up: 7 games give 7 / 3 = 2 full pages plus one for the remainder, so 3 pages.
        holder.pageCount = size % 3 == 0 ? size / 3 : size / 3 + 1;

        // Clearing first drops pages from an earlier bind of this reused holder.
        holder.pages.clear();
        // index runs on across pages: with 7 games the pages take indices 0 to 2, 3 to 5 and 6. On
        // the last page the inner loop hits the break once the games run out.
        for (int i = 0, index = 0; i < holder.pageCount; i++) {
            List<MainHomePageDataVo.ImageDataBean> pageGames = new ArrayList<>();
            for (int j = 0; j < 3; j++, index++) {
                if (index < size) {
                    pageGames.add(dateBean.getData().get(index));
                } else {
                    break;
                }
            }
            View pageView = holder.buildPageView(pageGames);
            holder.pages.add(pageView);
        }

        List<MainHomePageDataVo.ImageDataBean> picList = new ArrayList<>();
        for (int i = 0; i < holder.pageCount; i++) {
            picList.add(dateBean.getData().get(3 * i));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        holder.mIndicatorView.setLayoutManager(linearLayoutManager);
        // A new indicator adapter on each bind starts with dot 0 selected, matching the pager's
        // first page.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.mIndicatorView.setAdapter(indicatorAdapter);

        // A new pager adapter on each bind replaces the old page list.
        PageAdapter pageAdapter = new PageAdapter(holder.pages);
        holder.viewPager.setAdapter(pageAdapter);
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is below pageCount here, because the pager has exactly pageCount pages,
                // so the modulo leaves it unchanged.
                indicatorAdapter.setSelectedIndex(position % holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();
            }
        });
        // A limit equal to the page count keeps every page attached, so ViewPager does not destroy
        // pages that scroll out of range.
        holder.viewPager.setOffscreenPageLimit(holder.pages.size());
    }
}
