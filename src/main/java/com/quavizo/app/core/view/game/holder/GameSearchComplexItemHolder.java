/*
 * Shows a game in search results by reusing the normal game row binding with its own layout, then
 * overriding two things. An offline game shows a 即将下架 notice in the color_ff5400 colour in place
 * of the tag container. Tapping the row tells the search screen first, then opens the game's
 * detail page and hides the keyboard.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.game.GameSearchFragment;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.zszsy.gamegh.R;

import keyboard.KeyboardUtil;

import util.DisplayUtils;

/**
 * @Description: 游戏列表 item 普通
 */
public class GameSearchComplexItemHolder extends GameNormalItemHolder {

    private float density;

    public GameSearchComplexItemHolder(Context context) {
        super(context);
        density = DisplayUtils.getDensity(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_search_complex;
    }

    /**
     * The search screen learns of the selection before navigation; other fragment types skip that
     * step but still open the detail page and hide the keyboard.
     */
    private void onItemClick(GameInfoVo item, View v) {
        if (_mFragment != null) {
            if (_mFragment instanceof GameSearchFragment) {
                ((GameSearchFragment)_mFragment).onGameSelected(item);
            }
            _mFragment.goGameDetail(item.getGameid(), item.getGame_type());
            KeyboardUtil.hideKeyboard(_mFragment.getActivity());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GameNormalItemHolder.ViewHolder holder, @NonNull GameInfoVo data) {
        // The parent binding runs first so the offline override and the click listener below
        // replace what it set.
        super.onBindViewHolder(holder,data);

        if (data.isOffline()){
            holder.tagContainer.setVisibility(View.GONE);
            holder.infoBottom.setVisibility(View.VISIBLE);
            holder.infoBottom.setText("即将下架");
            holder.infoBottom.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5400));
        }

        holder.rootLayout.setOnClickListener(v -> onItemClick(data,v));
    }

    /**
     * Returns the subclass holder, which adds nothing beyond the parent's view lookups but matches
     * the type this holder declares.
     */
    @Override
    public GameSearchComplexItemHolder.ViewHolder createViewHolder(View itemView) {
        return new GameSearchComplexItemHolder.ViewHolder(itemView);
    }

    public class ViewHolder extends GameNormalItemHolder.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
