/*
 * Binds one boutique section model into a list item with four parts: an optional title, a
 * horizontally paged strip that groups the games four per page, a row of indicator dots, and a
 * vertical list of all games. The first game also drives a header area, which shows a video
 * player, a rounded cover image or nothing. Each bind clears the holder's shared page list,
 * rebuilds the pages from the games and wraps them in fresh pager and indicator adapters. A
 * page-change listener keeps the dots and the model's pageIndex in step with the pager. The cover
 * image load carries a per-bind token, and a result is dropped if the holder was bound again
 * before it arrived.
 */
package com.quavizo.app.core.view.main.holder;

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
import android.text.TextUtils;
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
import com.quavizo.app.App;
import com.quavizo.app.base.BaseRecyclerAdapter;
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

import com.orhanobut.logger.Logger;

import util.DisplayUtils;

import imageloader.ImageLoader2;
import transform.RoundedCornersTransform;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Binds MainBTPageGameVo items. Each view holder keeps its own page list and its own image-load
 * token, so rebinding a recycled row replaces the old state instead of adding to it.
 */
public class GameJXBoutiqueItemHolder extends BaseItemHolder<MainBTPageGameVo, GameJXBoutiqueItemHolder.ViewHolder> {

    public GameJXBoutiqueItemHolder(Context context) {
        super(context);
    }
    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainBTPageGameVo pageVo) {
        // Visibility is set in both branches because holders are recycled, and a row hidden for
        // one section must show again for the next.
        if(TextUtils.isEmpty(pageVo.getMainTitle())){
            holder.titleView.setVisibility(View.GONE);
        }else{
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(pageVo.getMainTitle());
        }
        // Calculate number of pages
        int totalItems = pageVo.getGameInfoVoList().size();
        // Ceiling division by the page size of four. For example, 10 games give 10 / 4 + 1 = 3
        // pages, 8 games give exactly 2, and an empty list gives 0 pages.
        holder.pageCount = (totalItems % 4 == 0) ? totalItems / 4 : totalItems / 4 + 1;


        // Create pages
        holder.pageViews.clear();
        // The game index runs across all pages, so each game lands on exactly one page. Only the
        // last page can be short: 10 games split into 4, 4 and 2.
        int itemIndex = 0;
        for (int i = 0; i < holder.pageCount; i++) {
            List<GameInfoVo> gameInfoVos = new ArrayList<>();
            // The loop stops at four items or at the end of the list, whichever comes first.
            for (int j = 0; j < 4 && itemIndex < totalItems; j++, itemIndex++) {
                gameInfoVos.add(pageVo.getGameInfoVoList().get(itemIndex));
            }
            View newView = holder.buildGameRow(gameInfoVos);
            holder.pageViews.add(newView);
        }

        // Set up indicator RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.indicatorRecycler.setLayoutManager(layoutManager);
        // There is one dot per page. A new adapter starts with selectedIndex 0, so the first dot
        // is highlighted until a page change is reported.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(holder.pageCount);
        holder.indicatorRecycler.setAdapter(indicatorAdapter);


        // The adapter holds the holder's own pageViews list and does not copy it. The next bind
        // clears and refills that same list before it sets a new adapter.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(holder.pageViews);
        holder.viewPager.setAdapter(viewPagerAdapter);

        // Set ViewPager page change listener
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The index is taken modulo the page count to keep it within the dot range.
                // Notifying the whole adapter rebinds every dot, so the previously selected dot
                // switches back to the normal drawable.
                indicatorAdapter.setSelectedIndex(position % holder.pageCount);
                indicatorAdapter.notifyDataSetChanged();

                // Records the visible page on the model itself.
                pageVo.pageIndex = position;
            }
        });

        // Sets the offscreen limit to the number of pages so that every page stays attached and
        // the pager never has to destroy and re-add the pre-built views while the user swipes.
        holder.viewPager.setOffscreenPageLimit(holder.pageViews.size()); // 预加载全部页面
        
        // The default LinearLayoutManager orientation is vertical, so this lists every game in the
        // section one under another.
        holder.gameRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Both fragment tags carry the same fragment. The registered GameNormalItemHolder can read
        // either tag from the adapter.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new GameNormalItemHolder(mContext))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);

        holder.gameRecycler.setAdapter(adapter);

        // The vertical list gets the complete game list, not a single page of it.
        adapter.setDatas(pageVo.getGameInfoVoList());
        // Only the first game decides the header. Its video fields pick one of three layouts, and
        // an empty list hides the header.
        if(pageVo.getGameInfoVoList().size()>0){
            GameInfoVo gameInfoVo = pageVo.getGameInfoVoList().get(0);
            // A video player is shown only when both the cover and the video URL are present. The
            // container is emptied first so that rebinding does not stack a second player.
            if(!TextUtils.isEmpty(gameInfoVo.getVideo_pic())&&!TextUtils.isEmpty(gameInfoVo.getVideo_url())){
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.bigImage.setVisibility(View.GONE);
                holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);
                holder.videoContainer.removeAllViews();
                View videoView = createVideoView(mContext,gameInfoVo.getVideo_pic(),gameInfoVo.getVideo_url());
                holder.videoContainer.addView(videoView);
            }else{
                // With a cover image but no video URL, the cover is shown as a static image that
                // opens the game detail when tapped.
                if(!TextUtils.isEmpty(gameInfoVo.getVideo_pic())&&TextUtils.isEmpty(gameInfoVo.getVideo_url())){
                    holder.bigImage.setVisibility(View.VISIBLE);
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);



                    // Each bind creates a fresh token object. The callback below checks it by
                    // identity, so an earlier bind's slow download cannot overwrite the image of a
                    // later bind.
                    final Object loadToken = new Object();
                    holder.bigImageToken = loadToken;
                    Glide.with(mContext).asBitmap().load(gameInfoVo.getVideo_pic()).placeholder( R.mipmap.img_placeholder_v_2)
                            .transform(new RoundedCornersTransform(mContext, DisplayUtils.dip2px(mContext,5f)))
                            .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (bitmap != null && holder.bigImage.getLayoutParams() != null && holder.bigImageToken == loadToken) {
                                holder.bigImage.setImageBitmap(bitmap);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                // Keeps the bitmap's aspect ratio at a fixed width of screen minus
                                // 60dp. If that width comes to 900 px and the bitmap is 600x300,
                                // the height is 900 * 300 / 600 = 450. The multiplication happens
                                // before the integer division, so precision is kept.
                                int imageHeight = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext,60f)) * bitmap.getHeight() / bitmap.getWidth();

                                layoutParams.width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext,60f);
                                layoutParams.height = imageHeight;
                                holder.bigImage.setLayoutParams(layoutParams);
                            }
                        }
                    });


                    // The listener captures the first game of this bind, and rebinding replaces
                    // it.
                    holder.bigImage.setOnClickListener(view -> {
                        openGameDetail(gameInfoVo,view);
                    });
                } else{
                    // Neither a video nor a cover is available, so the header is hidden.
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.bigImage.setVisibility(View.GONE);
                    holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
                }
            }
        }else{
            // An empty game list also hides the header row.
            holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
        }
        // Marks the model as bound once the header branch has run.
        pageVo.setLoad(true);
    }

    /**
     * Uses the system display metrics rather than mContext. At density 2.0, 4dp becomes 8 px, and
     * the result is truncated toward zero.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_jx_boutique;
    }

    /**
     * Serves the page views that were built ahead of time, instead of inflating them on demand.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private List<View> pageViews;
        private Map<Integer, View> viewCache;

        public ViewPagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
            viewCache = new HashMap<>();
        }

        @Override
        public int getCount() {
            // A null list reports zero pages.
            return pageViews == null ? 0 : pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so the key is checked by identity.
            return view == object;
        }

        /**
         * Set to 1 by notifyDataSetChanged so that every page is reported as POSITION_NONE and
         * then re-instantiated. instantiateItem sets it back to 0, so later queries report the
         * pages unchanged.
         */
        private int refreshFlag = 0;

        @Override
        public int getItemPosition(@NonNull Object object) {
            return refreshFlag == 0 ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            refreshFlag = 0;
            View view = pageViews.get(position);
            // Adds the pre-built view to the pager. The same view object is returned as the page
            // key.
            container.addView(view);
            viewCache.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            viewCache.remove(position);
        }

        @Override
        public void notifyDataSetChanged() {
            refreshFlag = 1;
            super.notifyDataSetChanged();
        }
    }

    /**
     * Draws one dot per page. The selected page gets a 22x6dp blue pill, and every other page gets
     * a 6dp gray circle.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int itemCount;
        private int selectedIndex = 0;
        private Drawable selectedDrawable;
        private Drawable normalDrawable;
        private int dotSize = 6; // Size of indicator dot in dp
        private int dotMargin;

        public IndicatorAdapter(int itemCount) {
            this.itemCount = itemCount;
            // Puts a 4dp margin on every side of each dot, which leaves an 8dp gap between
            // neighboring dots.
            this.dotMargin = dpToPx(4);
            // Create selected indicator drawable
            if (selectedDrawable == null) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.RECTANGLE);
                dot.setColor(Color.parseColor("#0052FE")); // Blue color for selected indicator
                dot.setSize(dpToPx(22), dpToPx(dotSize));
                // The corner radius is half the height, which gives the pill fully round ends. At
                // density 3, 6dp is 18 px, so the radius is 9 px.
                dot.setCornerRadius(dpToPx(dotSize)/2); // Fully rounded ends
                selectedDrawable = new LayerDrawable(new Drawable[]{dot});
            }

            // Create normal indicator drawable
            if (normalDrawable == null) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.parseColor("#ECECEC")); // Gray color for normal indicator
                dot.setSize(dpToPx(dotSize), dpToPx(dotSize));
                // The radius has no visible effect because OVAL already draws a circle at the
                // square 6dp size.
                dot.setCornerRadius(dpToPx(dotSize)/2); // Circular shape
                normalDrawable = new LayerDrawable(new Drawable[]{dot});
            }
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // All dots share the same two drawable instances. Only the one whose position equals
            // selectedIndex gets the pill.
            imageView.setBackground(position == selectedIndex ? selectedDrawable : normalDrawable);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses WRAP_CONTENT, so each dot takes its size from the intrinsic size set through
            // setSize on its background drawable.
            ImageView imageView = new ImageView(mContext);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            imageView.setLayoutParams(params);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // ImageView.
            return new RecyclerView.ViewHolder(imageView) {};
        }
    }

    /**
     * Java runs field initializers after super(itemView) returns, so the view lookups below happen
     * after the base holder constructor has finished.
     */
    public class ViewHolder extends AbsHolder {

        /**
         * This list is reused across binds: it is cleared and refilled by onBindViewHolder, and
         * the pager adapter holds a reference to it.
         */
        private List<View> pageViews = new ArrayList<>();
        private int pageCount;
        private RecyclerView indicatorRecycler = (RecyclerView) findViewById(R.id.indicator_recycler_view);
        private ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);

        private TextView titleView = (TextView) findViewById(R.id.tv_title);

        private RecyclerView gameRecycler = (RecyclerView) findViewById(R.id.recycler_view);

        private FrameLayout videoContainer = (FrameLayout) findViewById(R.id.fl_game_video);

        private ImageView bigImage = (ImageView) findViewById(R.id.big_image);

        /**
         * Identifies the latest cover image request for this holder. It is compared by reference
         * inside the Glide callback.
         */
        private Object bigImageToken;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each cell is a quarter of the screen width minus 60dp, so four cells exactly fill that
         * width. If that width is 900 px, each cell is 225 px. A short last page leaves its unused
         * space empty.
         */
        protected View buildGameRow(List<GameInfoVo> games) {
            LinearLayout newView = new LinearLayout(mContext);
            newView.setOrientation(LinearLayout.HORIZONTAL);
            newView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            newView.removeAllViews();

            for (int i = 0; i < games.size(); i++) {
                // Create a game item view for each game on this page
                View view = createGameItemView(games.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60f)) / 4,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                params.gravity = Gravity.CENTER;
                newView.addView(view, params);
            }
            return newView;
        }
    }

    /**
     * 动态创建一个游戏列表项视图，包含图标（ImageView）和标题（TextView）。
     * 该方法用于创建并配置游戏item的布局，包括大小、字体样式和图标位置等。
     * 最终返回一个带有游戏信息的LinearLayout视图。
     * @return 返回一个动态创建的LinearLayout视图。
     */
    private View createGameItemView(GameInfoVo gameInfoVo) {
        // 创建一个LinearLayout作为item的容器
        LinearLayout itemLayout = new LinearLayout(mContext);
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // 设置布局大小为 WRAP_CONTENT
        itemLayout.setOrientation(LinearLayout.VERTICAL); // 设置为垂直方向
        itemLayout.setGravity(Gravity.CENTER_VERTICAL); // 设置内容垂直居中

        // 创建 ImageView（用于显示游戏图标）
        ImageView imageView = new ImageView(mContext);
        // The title below uses the same 66dp width as the icon, so a long game name is cut off
        // with an ellipsis at the icon's width.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 66f), DisplayUtils.dip2px(mContext, 50f)); // 设置ImageView的大小
        iconParams.gravity = Gravity.CENTER;
        itemLayout.addView(imageView, iconParams); // 将 ImageView 添加到 LinearLayout 中

        ImageLoader2.loadImage(mContext, gameInfoVo.getGameicon(),imageView);

        // 创建 TextView（用于显示游戏名称）
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 66f), ViewGroup.LayoutParams.WRAP_CONTENT); // 设置TextView的大小
        titleParams.gravity = Gravity.CENTER;
        titleParams.topMargin = DisplayUtils.dip2px(mContext, 3);
        textView.setText(gameInfoVo.getGamename()); // 设置TextView的文本
        textView.setIncludeFontPadding(false); // 去掉字体内部的额外边距
        textView.setMaxLines(1); // 限制文字只能显示在一行
        textView.setEllipsize(TextUtils.TruncateAt.END); // 如果文字太长，显示省略号

        // 设置字号为12sp
        textView.setTextSize(12); // 设置字体大小为12sp

         // The bold style comes from the default typeface family.
         textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置文字为粗体
        itemLayout.addView(textView, titleParams); // 将 TextView 添加到 LinearLayout 中
        return itemLayout; // 返回创建好的游戏item布局
    }

    /**
     * The view argument is not read. Nothing happens when no fragment is attached.
     */
    private void openGameDetail(GameInfoVo gameInfoVo,View view){
        if (_mFragment!=null) {
            _mFragment.goGameDetail(gameInfoVo.getGameid(),gameInfoVo.getGame_type());
        }
    }

    private View createVideoView(Context context,String bgImage,String videoUrl) {

        int screenWidth = 0;
        // Matches the width used for the static cover image, so both header layouts line up.
        screenWidth = DisplayUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,60f);
        // 创建自定义的 JzvdStdVolumeAfterFullscreen 视频播放器对象
        JzvdStdVolumeAfterFullscreen jzvdStdVolumeAfterFullscreen = new JzvdStdVolumeAfterFullscreen(context);

        // 使用 FrameLayout.LayoutParams 设置视图的宽度和高度
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth,(int)((float) screenWidth / (16f / 9f)));

        // The height keeps a 16:9 ratio: a 900 px width gives 900 / (16 / 9) = 506.25, which is
        // truncated to 506 px.
        layoutParams.setMargins(DisplayUtils.dip2px(context,10),0,0,0);


        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        jzvdStdVolumeAfterFullscreen.setLayoutParams(layoutParams); // 应用参数到自定义播放器视图



        // Clipping to the outline applies the 5dp rounded corners to the video surface and its
        // controls as well as the poster.
        jzvdStdVolumeAfterFullscreen.setClipToOutline(true); // 启用裁剪以支持圆角

        // 设置ViewOutlineProvider以定义视图的裁剪形状为圆角矩形
        jzvdStdVolumeAfterFullscreen.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 使用圆角矩形作为视图的轮廓，圆角半径为5dp
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dip2px(context,5));
            }
        });
        // Returns a player that has no poster and has not been set up. onBindViewHolder only calls
        // this method after checking that the URL is not empty.
        if(TextUtils.isEmpty(videoUrl)){
            return   jzvdStdVolumeAfterFullscreen;
        }

        // 使用 Glide 加载视频封面图片
        Glide.with(context)
                .asBitmap() // 加载图像
                .load(bgImage) // 使用封面图片的 URL 加载图片
                .placeholder(R.mipmap.img_placeholder_v_2) // 设置占位图片
                .transform(new RoundedCornersTransform(context, DisplayUtils.dip2px(context,5))) // 应用圆角变换
                .into(jzvdStdVolumeAfterFullscreen.posterImageView);

        // 设置视频播放链接
        Logger.d( "视频链接：" + videoUrl);

        // The player receives the URL returned by the application's proxy instead of the raw video
        // URL.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d( "视频链接(proxyUrl)：" + proxyUrl);


        // 使用 ExoPlayer 来播放视频
        jzvdStdVolumeAfterFullscreen.setUp(proxyUrl, "", Jzvd.SCREEN_NORMAL, JZExoPlayer.class);

        // 返回配置好的视频播放器视图
        return jzvdStdVolumeAfterFullscreen;
    }
}
