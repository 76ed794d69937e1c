package com.quavizo.app.core.view.game.holder;

import android.content.Context;

import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;

/**
 * A row of the curated new games: the normal game row with the game's cover picture under it.
 */
public class SelectionGameItemHolder extends GameNormalItemHolder {

    public SelectionGameItemHolder(Context context) {
        super(context, true);
    }
}
