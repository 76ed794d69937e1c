/*
 * Binds the game-type navigation section: a rounded "all types" button and a FlexboxLayout grid of
 * genre cells, five per row. The density is read once in the constructor and used to turn every dp
 * size into pixels. Taps on either control open GameClassificationFragment in
 * FragmentHolderActivity for the section's game type, with the chosen genre if one was tapped. For
 * game types 1 to 4 a tap also records a statistics event, and other types record nothing.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameNavigationVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.classification.GameClassificationFragment;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import statistics.StatisticsManager;


public class GameNavigationItemHolder extends BaseItemHolder<GameNavigationListVo, GameNavigationItemHolder.ViewHolder> {

    /**
     * Pixels per dp for the context passed to the constructor, used below to convert every dp
     * size.
     */
    private float density;

    public GameNavigationItemHolder(Context context) {
        super(context);
        this.density = DisplayUtils.getDensity(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Rebuilds the genre cells from scratch on each bind. The removeAllViews call drops cells left
     * by an earlier model in a recycled holder.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameNavigationListVo navigationListVo) {

        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(24 * density);
        bgDrawable.setStroke((int) (0.8 * density), ContextCompat.getColor(mContext,R.color.color_ff8f19));
        holder.allTypeView.setBackground(bgDrawable);
        holder.allTypeView.setOnClickListener(v -> onTypeClick(navigationListVo, v));

        holder.flexBoxLayout.removeAllViews();
        float marginSize = 5 * density;
        int margin = (int) marginSize;
        // Each cell is one fifth of the screen width minus 24 dp of padding and four gaps. At 1080
        // px and density 3 this is (1080 − 72 − 60) / 5 = 189.6, which truncates to 189 px.
        int cellWidth = (int) ((DisplayUtils.getScreenWidth(mContext)-24*density - 4 * marginSize) / 5);
        int cellHeight = (int) (30 * density);


        // A null genre list leaves the grid empty, while the "all types" button stays active.
        if (null != navigationListVo.getData()) {
            for (int i = 0; i < navigationListVo.getData().size(); i++) {
                final GameNavigationVo navigationVo = navigationListVo.getData().get(i);
                TextView textView = new TextView(mContext);
                GradientDrawable cellBackground = new GradientDrawable();
                cellBackground.setCornerRadius(4 * density);
                cellBackground.setStroke((int) (1 * density), ContextCompat.getColor(mContext,R.color.color_d9d9d9));
                textView.setBackground(cellBackground);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                textView.setTextSize(13);
                textView.setText(navigationVo.getGenre_name());
                FlexboxLayout.LayoutParams cellParams = new FlexboxLayout.LayoutParams(
                        cellWidth, cellHeight);
                // Every fifth cell drops its right margin, so a row holds five cells and four
                // gaps. In the 1080 px example that is 5 × 189 + 4 × 15 = 1005 px, which fits in
                // the 1008 px left after padding. Each cell also gets a top margin that spaces the
                // rows apart.
                cellParams.setMargins(0, margin, ((i + 1) % 5 == 0) ? 0 : margin, 0);
                holder.flexBoxLayout.addView(textView, cellParams);

                // The loop index is copied into a final local so the lambda can capture it as the
                // genre's position in the list.
                final int finalPosition = i;
                textView.setOnClickListener(v -> onGenreClick(navigationListVo, navigationVo, finalPosition, v));
            }
        }

    }

    /**
     * 查看所有类型
     *
     * @param view
     */
    private void onTypeClick(GameNavigationListVo navigationListVo, View view) {
        // With no fragment the screen is not opened, but the statistics for the type are still
        // recorded below.
        if (null != _mFragment) {
            GameClassificationFragment fragment = GameClassificationFragment.newInstance(navigationListVo.getGame_type() + "", 1);
            FragmentHolderActivity.startFragmentInActivity(_mFragment.getActivity(), fragment);
        }
        // Each game type from 1 to 4 has its own fixed statistics pair, and any other type records
        // nothing.
        switch (navigationListVo.getGame_type()) {
            case 1:
                StatisticsManager.getInstance().addStatistics(1, 11);
                break;
            case 2:
                StatisticsManager.getInstance().addStatistics(2, 30);
                break;
            case 3:
                StatisticsManager.getInstance().addStatistics(3, 48);
                break;
            case 4:
                StatisticsManager.getInstance().addStatistics(4, 62);
                break;
            default:
                break;
        }
    }

    /**
     * 游戏类型 点击
     *
     * @param view
     */
    private void onGenreClick(GameNavigationListVo navigationListVo, GameNavigationVo genreVo, int position, View view) {
        // The type and genre id are passed as strings. Unlike onTypeClick, this method calls the
        // fragment without a null check, so it expects _mFragment to be set.
        GameClassificationFragment fragment = GameClassificationFragment.newInstanceWithGenre(navigationListVo.getGame_type() + "", genreVo.getGenre_id() + "");
        FragmentHolderActivity.startFragmentInActivity(_mFragment.getActivity(), fragment);
        switch (navigationListVo.getGame_type()) {
            case 1:
                // The index is 1-based, so the first genre cell is reported as 1.
                StatisticsManager.getInstance().addStatisticsWithIndex(1, 12, position + 1);
                break;
            case 2:
                StatisticsManager.getInstance().addStatisticsWithIndex(2, 31, position + 1);
                break;
            case 3:
                StatisticsManager.getInstance().addStatisticsWithIndex(3, 49, position + 1);
                break;
            case 4:
                StatisticsManager.getInstance().addStatisticsWithIndex(4, 63, position + 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_navigation;
    }

    public class ViewHolder extends AbsHolder {
        private TextView allTypeView;
        private FlexboxLayout flexBoxLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            allTypeView = itemView.findViewById(R.id.tv_game_all_type);
            flexBoxLayout = itemView.findViewById(R.id.flex_box_layout);
        }
    }
}
