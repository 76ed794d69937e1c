package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;

import com.quavizo.app.core.data.model.new_game.NewGameMoreVo;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;

/**
 * The "no more" row closing a list of new or reserved games.
 */
public class NewGameMoreItemHolder extends GameNoMoreItemHolder<NewGameMoreVo> {

    public NewGameMoreItemHolder(Context context) {
        super(context);
    }
}
