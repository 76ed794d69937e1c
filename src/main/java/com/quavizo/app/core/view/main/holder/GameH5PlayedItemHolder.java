/*
 * Builds a horizontal strip of played H5 games by inflating one small view per game into a
 * LinearLayout inside a horizontal scroller. The strip is cleared and rebuilt on every bind, and
 * the header is hidden when there is no data. A tap on a game opens its detail page through the
 * inherited _mFragment.
 */
package com.quavizo.app.core.view.main.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.mainpage.H5PlayedVo;
import com.zszsy.gamegh.R;

import util.DisplayUtils;


import imageloader.ImageLoader2;

public class GameH5PlayedItemHolder extends BaseItemHolder<H5PlayedVo, GameH5PlayedItemHolder.ViewHolder> {
    private float density;
    public GameH5PlayedItemHolder(Context context) {
        super(context);
        density = DisplayUtils.getDensity(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull H5PlayedVo h5PlayedVo) {
        // Clearing first is needed because rows are reused. Without it each bind would add its
        // games after the ones from the previous bind.
        holder.listLayout.removeAllViews();
        if (h5PlayedVo != null && h5PlayedVo.getData() != null && !h5PlayedVo.getData().isEmpty()) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            int screenWidth = DisplayUtils.getScreenWidth(mContext);
            // The inner list is given the screen width as its minimum frame width, with
            // MATCH_PARENT (-1) height.
            FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(screenWidth, -1);
            holder.listLayout.setLayoutParams(listParams);
            for (int i = 0; i < h5PlayedVo.getData().size(); i++) {
                GameInfoVo gameInfoVo = h5PlayedVo.getData().get(i);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-2, -1);
                itemParams.gravity = Gravity.CENTER;
                // Only the first item gets a 5dp left margin, and every item has 5dp top and
                // bottom and an 8dp right margin. With a density of 3 that is 15px on the left of
                // the first item and 24px between items.
                itemParams.setMargins(i == 0 ? (int) (5.0f * density) : 0, (int) (5.0f * density), (int) (8 * density), (int) (5.0f * density));
                holder.listLayout.addView(createGameView(gameInfoVo), itemParams);
            }
        } else {
            holder.headerLayout.setVisibility(View.GONE);
        }
    }

    private View createGameView(GameInfoVo gameInfoVo) {
        // Inflated with a null root, so any layout params in the item layout are dropped. The
        // LinearLayout.LayoutParams passed to addView decide the size instead.
        @SuppressLint("InflateParams") View gameView = LayoutInflater.from(mContext).inflate(R.layout.item_palyed_h5_game, null);
        LinearLayout itemLayout = gameView.findViewById(R.id.ll_item);
        ImageView gameIconIV = gameView.findViewById(R.id.gameIconIV);
        TextView gameNameTV = gameView.findViewById(R.id.tv_game_name);

        // For a null entry the view is still added, but it has no icon, no name and no click
        // action.
        if (gameInfoVo != null) {
            ImageLoader2.loadImage(mContext, gameInfoVo.getGameicon(), gameIconIV);
            gameNameTV.setText(gameInfoVo.getGamename());

            itemLayout.setOnClickListener(v -> onGameClick(gameInfoVo, v));
        }
        return gameView;
    }

    /**
     * Opens the game's detail page with gameid and game_type. It does nothing when _mFragment is
     * null.
     */
    private void onGameClick(GameInfoVo gameInfoVo, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_h5_played;
    }

    public class ViewHolder extends AbsHolder{
        private LinearLayout headerLayout;
        private HorizontalScrollView scrollView;
        private LinearLayout listLayout;
        public ViewHolder(View view) {
            super(view);
            headerLayout = findViewById(R.id.ll_main_header_h5_play_new);
            scrollView = findViewById(R.id.hs_h5_play_new_list);
            listLayout = findViewById(R.id.ll_h5_play_new_list);
        }
    }
}
