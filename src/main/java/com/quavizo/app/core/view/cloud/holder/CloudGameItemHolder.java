/*
 * Binds one game row in the cloud-game list: icon, name, optional suffix, genre line and an action
 * button. onBindViewHolder fills the views and wires the button to onActionClick, which drops
 * rapid repeat taps and hands the game to the hosting CloudVeGuideFragment's action method.
 * Whether the game has a cloud game id changes only the button's colors; the click is wired in
 * both cases.
 */
package com.quavizo.app.core.view.cloud.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.cloud_vegame.CloudVeGuideFragment;
import com.quavizo.app.utils.ClickUtils;
import com.zszsy.gamegh.R;

import imageloader.ImageLoader2;

/**
 * @Description 云游戏列表
 */
public class CloudGameItemHolder extends BaseItemHolder<GameInfoVo, CloudGameItemHolder.ViewHolder> {

    public CloudGameItemHolder(Context context) {
        super(context);
    }

    /**
     * 点击事件
     *
     * @param data     GameInfoVo
     * @param itemView View
     */
    private void onActionClick(GameInfoVo data, View itemView) {
        // With no fragment the tap does nothing; with one, it must be a CloudVeGuideFragment or
        // the cast below throws ClassCastException.
        if (_mFragment != null) {
            // Repeat taps that ClickUtils.isFastClick reports as too quick are dropped, so action
            // runs once per burst of taps.
            if (ClickUtils.isFastClick()) {
                return;
            }
            ((CloudVeGuideFragment) _mFragment).action(data);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameInfoVo data) {

        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.gameIcon);
        holder.gameNameText.setText(data.getGamename());
        holder.gameSuffixText.setText(data.getOtherGameName());

        // TextUtils.isEmpty is true for both null and empty, and either hides the suffix with GONE
        // so no blank gap follows the name. Both branches set visibility because rows are reused.
        if (TextUtils.isEmpty(data.getOtherGameName())) {
            holder.gameSuffixText.setVisibility(View.GONE);
        } else {
            holder.gameSuffixText.setVisibility(View.VISIBLE);
        }

        holder.infoMiddleText.setText(data.getGenre_str());

        // A non-empty cloud game id gets the blue text and outline, otherwise the pale ones; only
        // the look differs, not the click behavior.
        if (!TextUtils.isEmpty(data.getCloud_game_id())) {
            holder.actionText.setTextColor(Color.parseColor("#5571FE"));
            holder.actionText.setBackgroundResource(R.drawable.ts_shape_5571fe_big_radius_with_line_1);
        } else {
            holder.actionText.setTextColor(Color.parseColor("#C6CFEE"));
            holder.actionText.setBackgroundResource(R.drawable.shape_big_radius_with_line_c6cfee);
        }

        // A new listener is set on each bind, so a reused row's button sends the game bound now
        // rather than an earlier one.
        holder.actionText.setOnClickListener(view -> {
            onActionClick(data, view);
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_cloud_game;
    }

    public class ViewHolder extends AbsHolder {

        private ImageView gameIcon;
        private TextView gameNameText;
        private TextView gameSuffixText;
        private TextView infoMiddleText;
        private TextView actionText;

        public ViewHolder(View itemView) {
            super(itemView);

            gameIcon = (ImageView) itemView.findViewById(R.id.iv_game_icon);
            gameNameText = (TextView) itemView.findViewById(R.id.tv_game_name);
            gameSuffixText = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            infoMiddleText = (TextView) itemView.findViewById(R.id.tv_info_middle);
            actionText = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }
}
