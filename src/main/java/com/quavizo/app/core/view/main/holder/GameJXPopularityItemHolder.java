/*
 * Binds one home-page section that pages a list of games through a ViewPager, a fixed number of
 * games per page, with a row of indicator dots below it. onBindViewHolder cuts the model's game
 * list into chunks of getRowSize games, and the ViewHolder turns each chunk into one vertical
 * page. Each page has a 16:9 header for the chunk's first game, which is a video player, a cover
 * image or a placeholder, followed by one row per game drawn by a GameNormalItemHolder. When the
 * page changes, the indicator's selected dot moves and the position is written back to the model's
 * pageIndex. The page views are kept in the ViewHolder, cleared and rebuilt on every bind, and
 * handed to the pager adapter as the same View objects.
 */
package com.quavizo.app.core.view.main.holder;

import cn.jzvd.Jzvd;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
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
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageGameVo;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.DisplayUtils;

import com.orhanobut.logger.Logger;

import com.bumptech.glide.request.target.SimpleTarget;

import transform.RoundedCornersTransform;

import com.bumptech.glide.request.transition.Transition;


public class GameJXPopularityItemHolder extends BaseItemHolder<MainBTPageGameVo, GameJXPopularityItemHolder.ViewHolder> {

    public GameJXPopularityItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_jx_popularity_layout;
    }

    /**
     * Rebuilds every page, the indicator and the pager adapter from scratch on each bind, so a
     * recycled holder never shows pages from the model it held before. getRowSize must be
     * positive, because the page count is found by dividing by it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainBTPageGameVo mainPageGameVo) {

        // An empty or null title removes the title view from the layout instead of showing a blank
        // line.
        if (TextUtils.isEmpty(mainPageGameVo.getMainTitle())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(mainPageGameVo.getMainTitle());
        }

        // The model's game list must be non-null here; an empty list gives zero pages and an empty
        // pager.
        int rawListSize = mainPageGameVo.getGameInfoVoList().size();
        //每页的数量
        int pageSingleSize = mainPageGameVo.getRowSize();

        ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        if (layoutParams != null) {
            // 16:9
            int height = (int) ((DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60)) / (16f / 9f));
            layoutParams.height = DisplayUtils.dip2px(mContext, pageSingleSize * 110 + DisplayUtils.px2dp(mContext, height));
            holder.viewPager.setLayoutParams(layoutParams);
        }

        //页数
        holder.pageCount = (rawListSize % pageSingleSize == 0) ? (rawListSize / pageSingleSize) : ((rawListSize / pageSingleSize) + 1);

        // The pages list belongs to the recycled ViewHolder, so without this clear the pages from
        // earlier binds would pile up in front of the new ones.
        holder.pages.clear();

        // itemCount is shared across all page iterations, so each game is taken exactly once and
        // in list order.
        int itemCount = 0;

        for (int i = 0; i < holder.pageCount; i++) {

            List<GameInfoVo> pageGames = new ArrayList<>();

            // The itemCount check stops the last, short page early. Because pageCount is a
            // ceiling, every page still gets at least one game, which createPageView needs for its
            // header.
            for (int j = 0; (j < pageSingleSize) && (itemCount < rawListSize); j++) {
                pageGames.add(mainPageGameVo.getGameInfoVoList().get(itemCount++));
            }
            View view = holder.createPageView(pageGames);

            holder.pages.add(view);
        }

        List<GameInfoVo> pageTopGameInfoVoList = new ArrayList<>();
        for (int i = 0; i < holder.pageCount; i++) {
            pageTopGameInfoVoList.add(mainPageGameVo.getGameInfoVoList().get(i * pageSingleSize));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorRecyclerView.setLayoutManager(layoutManager);

        // The indicator gets one dot per page and starts with dot 0 selected, matching the pager's
        // first page.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.indicatorRecyclerView.setAdapter(indicatorAdapter);

        ViewPagerAdapter adapter = new ViewPagerAdapter(holder.pages);
        //ViewPager设置适配器
        holder.viewPager.setAdapter(adapter);
        // setOnPageChangeListener replaces any listener set by an earlier bind, so the captured
        // model and indicator always belong to the current bind.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The dot is updated first, then the whole indicator is redrawn so the old dot
                // goes back to its normal shape. pageCount is at least 1 whenever a page can be
                // selected, so the modulo never divides by zero.
                indicatorAdapter.setSelectedPosition(position % holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();
                mainPageGameVo.pageIndex = position;
            }
        });

        // Keeps every page attached to the pager rather than letting pages far from the current
        // one be destroyed, so a page's video player and images stay alive while the user swipes.
        holder.viewPager.setOffscreenPageLimit(holder.pages.size());

        mainPageGameVo.setLoad(true);
    }

    /**
     * Holds the section's views and the page views of the current bind. createPageView is an inner
     * method so it can reach the outer holder's mContext and view builders.
     */
    public class ViewHolder extends AbsHolder {
        /**
         * Number of pages from the last bind, also used as the modulus for the indicator's
         * selected dot.
         */
        private int pageCount;
        private List<View> pages = new ArrayList<>();

        private RecyclerView indicatorRecyclerView;
        private ViewPager viewPager;

        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            indicatorRecyclerView = findViewById(R.id.indicator_recycler_view);
            viewPager = findViewById(R.id.view_pager);
            titleView = findViewById(R.id.tv_title);
        }

        /**
         * Builds one page: a header made from the first game of the chunk, then a row for every
         * game in the chunk. The list must not be empty, because the header reads index 0.
         */
        protected View createPageView(List<GameInfoVo> gameInfoVoList) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.removeAllViews();
            View imageContainer = createTopImageView(gameInfoVoList.get(0));
            linearLayout.addView(imageContainer);

            // The loop starts at 0, so the game shown in the header also appears as the first row
            // beneath it.
            for (int i = 0; i < gameInfoVoList.size(); i++) {
                View view = createNormalItemView(gameInfoVoList.get(i));
                // Each row gets fresh full-width params. Sharing one params object between rows
                // would tie their layouts together.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                linearLayout.addView(view, layoutParams);
            }
            return linearLayout;
        }

    }

    /**
     * Chooses the header's content from the game's media fields. With both a cover and a video URL
     * it shows a video player in the frame. With only a cover it shows the cover as an image that
     * opens the game detail on tap. With no cover it shows the placeholder image with no click
     * handler. The view is inflated without a parent, and the page adds it later.
     */
    private View createTopImageView(GameInfoVo gameInfoVo) {
        View topImageView = LayoutInflater.from(mContext).inflate(R.layout.item_game_top_image, null);
        ImageView imageView = topImageView.findViewById(R.id.big_image);
        FrameLayout sampleFl = topImageView.findViewById(R.id.fl_game_video);
        if (!TextUtils.isEmpty(gameInfoVo.getVideo_pic()) && !TextUtils.isEmpty(gameInfoVo.getVideo_url())) {
            sampleFl.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // Clears the frame before adding a player, so the frame never holds more than one
            // player.
            sampleFl.removeAllViews();
            sampleFl.addView(createVideoView(mContext, gameInfoVo.getVideo_pic(), gameInfoVo.getVideo_url()));
        } else if (!TextUtils.isEmpty(gameInfoVo.getVideo_pic()) && TextUtils.isEmpty(gameInfoVo.getVideo_url())) {
            imageView.setVisibility(View.VISIBLE);
            sampleFl.setVisibility(View.GONE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(gameInfoVo.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, DisplayUtils.dip2px(mContext, 5)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // The image is sized only after the bitmap arrives. The cast requires
                            // that big_image sits in a RelativeLayout in item_game_top_image. The
                            // size is the same 16:9 box as the pager height: screen width minus 60
                            // dp, with height = width × 9 / 16.
                            if (bitmap != null && imageView.getLayoutParams() != null) {
                                imageView.setImageBitmap(bitmap);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                int imageWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60);
                                layoutParams.width = imageWidth;
                                layoutParams.height = (int) (imageWidth / (16f / 9f));
                                imageView.setLayoutParams(layoutParams);
                            }
                        }
                    });
            imageView.setOnClickListener(view -> {
                onGameClick(gameInfoVo, view);
            });
        } else {
            sampleFl.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(R.mipmap.img_placeholder_v_2)
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, DisplayUtils.dip2px(mContext, 5)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Loading the placeholder resource through Glide gives it the same 5
                            // dp rounded corners and 16:9 sizing as a real cover.
                            if (bitmap != null && imageView.getLayoutParams() != null) {
                                imageView.setImageBitmap(bitmap);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                int imageWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60);
                                layoutParams.width = imageWidth;
                                layoutParams.height = (int) (imageWidth / (16f / 9f));
                                imageView.setLayoutParams(layoutParams);
                            }
                        }
                    });
        }
        return topImageView;
    }

    /**
     * Draws one game row by running a GameNormalItemHolder by hand on a freshly inflated
     * item_game_normal view, instead of going through a RecyclerView. Binding the extras first
     * hands this holder's fragment to the row under R.id.tag_fragment before onBindViewHolder
     * runs, so the row can reach the fragment when it is bound.
     */
    private View createNormalItemView(GameInfoVo gameInfoVo) {
        View gameItemView = LayoutInflater.from(mContext).inflate(R.layout.item_game_normal, null);
        GameNormalItemHolder.ViewHolder viewHolder = new GameNormalItemHolder.ViewHolder(gameItemView);
        GameNormalItemHolder itemHolder = new GameNormalItemHolder(mContext, 50);
        HashMap<Integer, Object> extras = new HashMap<>();
        extras.put(R.id.tag_fragment, this._mFragment);
        itemHolder.bindExtras(viewHolder, extras);
        itemHolder.onBindViewHolder(viewHolder, gameInfoVo);
        return gameItemView;
    }

    /**
     * Creates a player the same size as the image header, screen width minus 60 dp at 16:9, moved
     * 10 dp from the left and vertically centred in its frame.
     */
    private View createVideoView(Context context, String coverUrl, String videoUrl) {
        int playerWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 60);
        JzvdStdVolumeAfterFullscreen videoplayer = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(playerWidth, (int) (playerWidth / (16f / 9f)));
        layoutParams.setMargins(DisplayUtils.dip2px(context, 10), 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        videoplayer.setLayoutParams(layoutParams);
        // Clipping to a round-rect outline gives the player's video surface the same 5 dp corners
        // that RoundedCornersTransform gives the poster and the images. The outline is read from
        // the view's current size, so it follows layout changes.
        videoplayer.setClipToOutline(true);
        videoplayer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dip2px(context, 5));
            }
        });
        // With no video URL the player is returned without a poster or a source.
        if (TextUtils.isEmpty(videoUrl)) {
            return videoplayer;
        }

        Glide.with(context).asBitmap().load(coverUrl).placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornersTransform(context, DisplayUtils.dip2px(context, 5))).into(videoplayer.posterImageView);
        Logger.d("视频链接：" + videoUrl);
        // The player is given the URL returned by the app proxy for the video URL, not the raw
        // one. Both are logged so the two can be compared.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)：" + proxyUrl);
        // The title is empty, the player starts in its normal (non-fullscreen) mode, and
        // JZExoPlayer is used as the playback engine.
        videoplayer.setUp(proxyUrl
                , "", Jzvd.SCREEN_NORMAL, JZExoPlayer.class);
        return videoplayer;
    }


    /**
     * Serves the prebuilt page views to the ViewPager. Each position's object is its View itself,
     * which isViewFromObject relies on.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private List<View> views;
        private Map<Integer, View> cachedViews;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
            this.cachedViews = new HashMap<>();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the page from the pager. The View stays in the views list, so
            // instantiateItem can add the same instance back later.
            container.removeView((View) object);
            cachedViews.remove(position);
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // After notifyDataSetChanged, every page reports POSITION_NONE, so the ViewPager drops
            // and re-instantiates all pages. At other times pages keep their positions.
            return (mRefreshFlag == 0) ? PagerAdapter.POSITION_UNCHANGED : PagerAdapter.POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Resets the refresh flag once a page is being instantiated again.
            mRefreshFlag = 0;
            View view = views.get(position);
            container.addView(view);
            cachedViews.put(position, view);
            return view;
        }

        private int mRefreshFlag = 0;

        @Override
        public void notifyDataSetChanged() {
            // Set before super so that getItemPosition, which the ViewPager calls during the data
            // change, already sees the refresh flag.
            mRefreshFlag = 1;
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * One ImageView dot per page, drawn entirely from code-built drawables with no layout file.
     * The selected dot is a wider pill and every other dot is a small circle.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private Drawable selectedDrawable;
        private Drawable normalDrawable;
        private int selectedPosition = 0;
        /**
         * Kept in dp and converted through dpToPx wherever it is used.
         */
        private int dotSize = 6;//dp

        private int dotMargin;
        private int count;

        public IndicatorAdapter(int count) {
            this.count = count;
            // Every dot gets a 4 dp margin on all sides, so neighbouring dots sit 8 dp apart.
            this.dotMargin = dpToPx(4);
            if (selectedDrawable == null) {
                GradientDrawable selectedShape = new GradientDrawable();
                selectedShape.setShape(GradientDrawable.RECTANGLE);
                selectedShape.setColor(Color.parseColor("#0052FE"));
                // The selected dot is a 22 × 6 dp rectangle with a corner radius of half its
                // height, so its ends are fully rounded.
                selectedShape.setSize(dpToPx(22), dpToPx(dotSize));
                selectedShape.setCornerRadius((dpToPx(dotSize)) / 2);

                selectedDrawable = new LayerDrawable(new Drawable[]{selectedShape});
            }

            if (normalDrawable == null) {
                GradientDrawable normalShape = new GradientDrawable();
                normalShape.setShape(GradientDrawable.OVAL);
                normalShape.setColor(Color.parseColor("#ECECEC"));
                // The normal dot is a 6 × 6 dp oval, the same height as the selected pill, so the
                // row stays level when the selection moves.
                normalShape.setSize(dpToPx(dotSize), dpToPx(dotSize));
                normalShape.setCornerRadius((dpToPx(dotSize)) / 2);

                normalDrawable = new LayerDrawable(new
                        Drawable[]{normalShape});

            }
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView iv = (ImageView) holder.itemView;
            // The drawable is set as the background, not as the image content, which lets the
            // ImageView's wrap_content size itself from the shape's setSize.
            iv.setBackground((selectedPosition == position) ? selectedDrawable : normalDrawable);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            imageView.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }
    }

    /**
     * Converts with the system display metrics rather than mContext's resources, so the result
     * ignores any density override on the context.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 游戏点击
     *
     * @param gameInfoVo
     */
    private void onGameClick(GameInfoVo gameInfoVo, View view) {
        // With no fragment attached, a tap on the cover does nothing.
        if (null != _mFragment) {
            _mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }

}
