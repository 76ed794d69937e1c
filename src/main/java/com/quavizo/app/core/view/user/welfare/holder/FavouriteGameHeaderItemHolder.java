/*
 * Inflates a fixed layout for one row kind and leaves it as laid out, since binding reads nothing
 * from the FavouriteGameHeadVo.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.welfare.FavouriteGameHeadVo;
import com.zszsy.gamegh.R;

/**
 * The heading row over a list of the user's games.
 */
public class FavouriteGameHeaderItemHolder extends BaseItemHolder<FavouriteGameHeadVo, AbsHolder> {

    public FavouriteGameHeaderItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_favourite_game_head;
    }

    /**
     * A plain AbsHolder is enough, since no child views are looked up.
     */
    @Override
    public AbsHolder createViewHolder(View view) {
        return new AbsHolder(view);
    }

    /**
     * Empty, so every header row looks the same whatever its data.
     */
    @Override
    protected void onBindViewHolder(@NonNull AbsHolder holder, @NonNull FavouriteGameHeadVo data) {
    }
}
