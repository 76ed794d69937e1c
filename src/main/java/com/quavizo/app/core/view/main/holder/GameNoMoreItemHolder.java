package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.zszsy.gamegh.R;

/**
 * The "no more" row at the end of a game list, for whatever item class marks the end ({@code NoMoreDataVo} here).
 */
public class GameNoMoreItemHolder<T> extends BaseItemHolder<T, AbsHolder> {

    public GameNoMoreItemHolder(Context context) {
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
    protected void onBindViewHolder(@NonNull AbsHolder holder, @NonNull T data) {
    }
}
