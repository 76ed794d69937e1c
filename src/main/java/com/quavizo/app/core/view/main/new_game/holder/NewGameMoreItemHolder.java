package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.new_game.NewGameMoreVo;
import com.zszsy.gamegh.R;

/**
 * The "no more" row closing a list of new or reserved games.
 */
public class NewGameMoreItemHolder extends BaseItemHolder<NewGameMoreVo, AbsHolder> {

    public NewGameMoreItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_no_more;
    }

    @Override
    public AbsHolder createViewHolder(View view) {
        return new AbsHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AbsHolder holder, @NonNull NewGameMoreVo data) {
    }
}
