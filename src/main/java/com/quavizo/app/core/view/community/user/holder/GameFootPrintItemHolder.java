/*
 * Reuses GameNormalItemHolder's binding for a game but inflates item_favourite_game instead, and
 * supplies its own ViewHolder subclass that adds nothing to the parent's.
 */
package com.quavizo.app.core.view.community.user.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.zszsy.gamegh.R;

public class GameFootPrintItemHolder extends GameNormalItemHolder {

    public GameFootPrintItemHolder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull GameNormalItemHolder.ViewHolder holder, @NonNull GameInfoVo data) {
        super.onBindViewHolder(holder, data);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        // ViewHolder here is the nested subclass below, which shadows the parent's ViewHolder
        // name.
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_favourite_game;
    }

    public class ViewHolder extends GameNormalItemHolder.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
