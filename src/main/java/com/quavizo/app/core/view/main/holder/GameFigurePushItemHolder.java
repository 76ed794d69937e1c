/*
 * Shows one image banner whose height is set from the loaded bitmap's aspect ratio. Under it are
 * an optional title row and an "all games" text. The Glide request's target is kept on the
 * ViewHolder, so a recycled row cancels its previous load before starting a new one. A tap opens
 * the banner's page through the inherited jumpToPage, then records one statistics event for each
 * id in the item's event list.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.quavizo.app.widget.TitleTextView;
import com.zszsy.gamegh.R;

import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;


import transform.RoundedCornersTransform;

import statistics.StatisticsManager;

public class GameFigurePushItemHolder extends BaseItemHolder<GameFigurePushVo, GameFigurePushItemHolder.ViewHolder> {

    private float density;

    public GameFigurePushItemHolder(Context context) {
        super(context);
        density = DisplayUtils.getDensity(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameFigurePushVo figurePushVo) {
        // The previous item's request is cleared first, so a bitmap for that item cannot arrive
        // late and overwrite this bind's image. Clearing also triggers onLoadCleared, which shows
        // the placeholder.
        if (holder.figureTarget != null) {
            Glide.with(mContext).clear(holder.figureTarget);
        }
        // The image is loaded as a Bitmap into a custom target, not straight into the view, so its
        // pixel size can be read before it is shown. Corners are rounded by
        // RoundedCornersTransform with 5 passed as the radius argument.
        holder.figureTarget = Glide.with(mContext).asBitmap().load(figurePushVo.getPic())
                .placeholder(R.mipmap.img_placeholder_v_1)
                .transform(new RoundedCornersTransform(mContext, 5))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        int screenWidth = DisplayUtils.getScreenWidth(mContext);
                        // Keeps the image's aspect ratio at full screen width. On a 1080px screen,
                        // a 750×300 bitmap gives 1080 × 300 / 750 = 432px tall. Multiplying before
                        // dividing avoids losing precision in integer math.
                        int bannerH = screenWidth * h / w;
                        // Width -1 is MATCH_PARENT, so only the height comes from the bitmap.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, bannerH);
                        holder.figureImage.setLayoutParams(lp);
                        holder.figureImage.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Called when the request is cleared, as at the start of a rebind, so the
                        // view stops showing a bitmap Glide may reuse.
                        holder.figureImage.setImageDrawable(placeholder);
                    }
                });
        if (!TextUtils.isEmpty(figurePushVo.getTitle())) {
            holder.containerLayout.setVisibility(View.VISIBLE);
            holder.gameTitleView.setText(figurePushVo.getTitle());
        } else {
            holder.containerLayout.setVisibility(View.GONE);
        }
        holder.figurePushLayout.setOnClickListener(v -> onPushClick(figurePushVo, v));

        holder.allGameText.setVisibility(figurePushVo.showAllGameText() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the page from page_type and param first, then logs events. For each id in eventList,
     * addEvent gets the game_type (1 to 4), the event id and getEventPosition(). Any other
     * game_type logs nothing, and a null or empty list logs nothing.
     */
    private void onPushClick(GameFigurePushVo figurePushVo, View v) {
        jumpToPage(figurePushVo.getPage_type(), figurePushVo.getParam());
        int from = figurePushVo.getEventPosition();
        List<Integer> eventList = figurePushVo.getEventList();
        if (eventList != null) {
            if (eventList.size() > 0) {
                for (Integer eventId : eventList) {
                    switch (figurePushVo.getGame_type()) {
                        case 1:
                            StatisticsManager.getInstance().addEvent(1, eventId, from);
                            break;
                        case 2:
                            StatisticsManager.getInstance().addEvent(2, eventId, from);
                            break;
                        case 3:
                            StatisticsManager.getInstance().addEvent(3, eventId, from);
                            break;
                        case 4:
                            StatisticsManager.getInstance().addEvent(4, eventId, from);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_figure_push;
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout containerLayout;
        private LinearLayout figurePushLayout;
        private AppCompatImageView figureImage;
        private TextView gameTitleView;
        private TitleTextView allGameText;
        /**
         * Null until the first bind. After that it holds the last Glide target so the next bind
         * can clear it.
         */
        private SimpleTarget<Bitmap> figureTarget;

        public ViewHolder(View view) {
            super(view);
            containerLayout = findViewById(R.id.ll_title_container);
            figurePushLayout = findViewById(R.id.ll_game_figure_push);
            figureImage = findViewById(R.id.iv_figure_push);
            gameTitleView = findViewById(R.id.tv_game_title);
            allGameText = findViewById(R.id.tv_all_game);
        }
    }
}
