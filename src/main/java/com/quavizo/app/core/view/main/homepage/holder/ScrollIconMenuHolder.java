/*
 * Lays out a horizontally scrolling row of icon-and-title items, each one screen-width divided by
 * columnCount wide. A small progress thumb tracks the scroll position: its width reflects the
 * visible fraction and its left margin reflects the scroll fraction. When there are more items
 * than columns, an RxJava interval auto-scrolls the row right to a computed offset and then back
 * to the start. The timer field is shared across binds, so each bind disposes any running timer
 * before possibly starting a new one, and the timer disposes itself once it returns to zero.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.zszsy.gamegh.R;

import gb.HomeMenuIconItem;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import util.DisplayUtils;

import io.reactivex.functions.Consumer;

import imageloader.ImageLoader2;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @ Description: 横向滚动图标类型菜单加载，每行图标个数可设置
 */
public class ScrollIconMenuHolder extends BaseItemHolder<HomeMenuIconItem, ScrollIconMenuHolder.ViewHolder> {
    /**
     * 每行图标个数
     */
    private int columnCount = 5;
    /**
     * Holds the running auto-scroll subscription. It is replaced on each bind and set to null when
     * disposed.
     */
    private io.reactivex.disposables.Disposable timer;

    /**
     * columnCount is used as a divisor for item width and scroll distance, so it must be non-zero.
     */
    public ScrollIconMenuHolder(Context mContext, int columnCount) {
        super(mContext);
        this.columnCount = columnCount;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_scroll_icon_menu;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {
        private HorizontalScrollView scrollView;
        private LinearLayout container;
        private LinearLayout progressBar;
        private View progressView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            scrollView = findViewById(R.id.scrollView);
            container = findViewById(R.id.ll_container);
            progressBar = findViewById(R.id.ll_progress);
            progressView = findViewById(R.id.view_progress);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMenuIconItem item) {
        final MainHomePageDataVo.DateBean data = item.getDateBean();

        // The holder is reused, so old item views are removed first; otherwise items from earlier
        // binds would accumulate.
        holder.container.removeAllViews();

        final int width = DisplayUtils.getScreenWidth(mContext);
        for (MainHomePageDataVo.ImageDataBean itemData : data.getData()) {
            View itemView = createItemView(itemData);
            // For example, a 1080 px screen with columnCount 5 gives each item a width of 216 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / columnCount, LinearLayout.LayoutParams.MATCH_PARENT);
            itemView.setOnClickListener(v -> onItemClick(itemData, v));
            holder.container.addView(itemView, layoutParams);
        }

        LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) holder.progressView.getLayoutParams();
        // When everything fits on screen, the thumb gets the full track width and the bar is
        // hidden.
        if (data.getData().size() <= columnCount) {
            progressParams.width = DisplayUtils.dip2px(mContext, 26);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            // The thumb width is the track width divided by the item count, times the columns. For
            // example, a 78 px track with 10 items and 5 columns gives 78 / 10 = 7 (integer),
            // times 5 = 35 px.
            progressParams.width = (DisplayUtils.dip2px(mContext, 26) / data.getData().size()) * columnCount;
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        holder.progressView.setLayoutParams(progressParams);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the thumb
        // stays at its initial margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateProgress(progressParams, width, data, holder, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

        if (timer != null){
            timer.dispose();
            timer = null;
        }

        final int maxOffset,maxStep;

        // With fewer than three overflow items, the row scrolls exactly the overflow; otherwise it
        // scrolls 2.5 item widths. For example, at 216 px per item, 6 items scroll 216 px and 10
        // items scroll 540 px. maxStep is maxOffset / 60, so 540 gives 9.
        if (data.getData().size() > columnCount){
            if (data.getData().size() - columnCount < 3) {
                maxOffset = (DisplayUtils.getScreenWidth(mContext) / columnCount) * (data.getData().size() - columnCount);
            }else {
                maxOffset = (int) ((DisplayUtils.getScreenWidth(mContext) / columnCount) * 2.5); // 最大滑动距离为2.5个Item的长度
            }
            maxStep = maxOffset/60;
        }else {
            maxOffset = maxStep = 0;
        }

        if (data.getData().size() > columnCount){
            // The first tick fires after 1000 ms, then one every 5 ms, each delivered on the main
            // thread so scrollTo runs on the UI thread.
            timer = Observable.interval(1000, 5, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        // Per-subscription animation state, starting at the left edge and moving
                        // right.
                        boolean scrollRight = true; // 滚动方向
                        int offset = 0;
                        int step = 0;
                        @Override
                        public void accept(Long tick) throws Exception {

                            Path path = new Path();
                            path.quadTo(0,0,maxOffset,0);

                            // Moving right, the step grows by one per tick up to maxStep,
                            // accelerating the scroll. The position is clamped to maxOffset, and
                            // the direction flips on the tick after the offset reaches or passes
                            // maxOffset.
                            if (scrollRight){
                                if (offset >= maxOffset) {
                                    scrollRight = false;
                                } else {
                                    if (step < maxStep){
                                        step++;
                                    }
                                    offset += step;
                                    if (offset <= maxOffset) {
                                        holder.scrollView.scrollTo(offset, 0);
                                    }else {
                                        holder.scrollView.scrollTo(maxOffset, 0);
                                    }
                                }
                            }else {
                                // Moving left, the step shrinks toward one as the offset
                                // decreases, and the scroll is clamped at zero. Once the offset
                                // reaches zero, the subscription disposes itself and clears the
                                // shared field.
                                if (offset <= 0) {
                                    timer.dispose();
                                    timer = null;
                                } else {
                                    offset -= step;
                                    if (step > 1){
                                        step--;
                                    }
                                    if (offset >= 0){
                                        holder.scrollView.scrollTo(offset, 0);
                                    }else {
                                        holder.scrollView.scrollTo(0, 0);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Wraps the item's page type and param in an AppBaseJumpInfoBean for jumpToPage.
     */
    private void onItemClick(MainHomePageDataVo.ImageDataBean itemData, View view) {
        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(itemData.getPage_type(), itemData.getParam());
        jumpToPage(jumpInfoBean);
    }

    /**
     * The left margin is the scroll fraction of the total content width times the track width. For
     * example, scrollX 216 with 216 px items and 10 items gives 0.1 × 78 ≈ 7 px.
     */
    private void updateProgress(LinearLayout.LayoutParams progressParams, int width, MainHomePageDataVo.DateBean data, ViewHolder holder, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 按滚动距离占内容总宽的比例移动进度条
        progressParams.leftMargin = (int) (((float) scrollX / (width / columnCount * data.getData().size())) * DisplayUtils.dip2px(mContext, 26));
        holder.progressView.setLayoutParams(progressParams);
    }

    /**
     * Builds each item in code as a vertical LinearLayout holding a 50 dp icon over a bold title
     * centered horizontally. setTextSize(12) is interpreted as 12 sp.
     */
    private View createItemView(MainHomePageDataVo.ImageDataBean itemData) {
        LinearLayout itemView = new LinearLayout(mContext);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER_VERTICAL);

        ImageView icon = new ImageView(mContext);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 50), DisplayUtils.dip2px(mContext, 50));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        iconParams.topMargin = DisplayUtils.dip2px(mContext, 6);
        itemView.addView(icon, iconParams);
        ImageLoader2.loadImage(mContext, itemData.getPic(), icon);

        TextView title = new TextView(mContext);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        titleParams.leftMargin = DisplayUtils.dip2px(mContext, 5);
        titleParams.rightMargin = DisplayUtils.dip2px(mContext, 5);
        titleParams.topMargin = DisplayUtils.dip2px(mContext, 10);
        titleParams.bottomMargin = DisplayUtils.dip2px(mContext, 6);
        title.setText(itemData.getTitle());
        title.setIncludeFontPadding(false);
        title.setTextSize(12);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        itemView.addView(title, titleParams);
        return itemView;
    }
}
