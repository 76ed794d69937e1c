/*
 * Each bind sets every view property on both branches of its checks, because cells are recycled
 * and would otherwise keep the previous server's visibility or colour.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

/**
 * One cell of a game's server grid: the server's name and opening time (none for the stand-in row of a game with
 * no servers listed); the next server to open is marked "即将开服".
 */
public class NewGameServerItemHolder extends BaseItemHolder<GameInfoVo.ServerListBean, NewGameServerItemHolder.ViewHolder> {

    public NewGameServerItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_server_new;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo.ServerListBean data) {
        holder.nameText.setText(data.getServername());
        // A begintime of zero or below hides the time view instead of formatting it.
        if (data.getBegintime() > 0) {
            holder.timeText.setVisibility(View.VISIBLE);
            // Multiplying by 1000L makes the product a long; in int arithmetic a value such as
            // 1700000000 × 1000 would overflow past 2147483647.
            holder.timeText.setText(DateUtils.formatTime(data.getBegintime() * 1000L, "MM-dd HH:mm"));
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        holder.newestText.setVisibility(data.isTheNewest() ? View.VISIBLE : View.GONE);
        // The colour is reset on every bind, not just for the newest cell, so a recycled cell
        // drops the highlight it had before.
        holder.timeText.setTextColor(Color.parseColor(data.isTheNewest() ? "#FF5400" : "#999999"));
    }

    public class ViewHolder extends AbsHolder {
        private final TextView nameText;
        private final TextView timeText;
        private final TextView newestText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = findViewById(R.id.tv_server_name);
            timeText = findViewById(R.id.tv_server_time);
            newestText = findViewById(R.id.tv_server_newest);
        }
    }
}
