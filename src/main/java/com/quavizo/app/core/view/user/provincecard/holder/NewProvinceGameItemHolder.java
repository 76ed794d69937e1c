/*
 * Shows one game entry in a list row: its icon, its name and its alternate name. The base holder
 * inflates the layout from getLayoutResId and passes the row view to createViewHolder. The
 * ViewHolder looks up the three views once. onBindViewHolder then fills them from each GameInfoVo.
 */
package com.quavizo.app.core.view.user.provincecard.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.zszsy.gamegh.R;

import imageloader.ImageLoader2;

public class NewProvinceGameItemHolder extends BaseItemHolder<GameInfoVo, NewProvinceGameItemHolder.ViewHolder> {


    public NewProvinceGameItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {
        // The icon comes from the game's icon value through ImageLoader2, using the context stored
        // by the base holder.
        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.icon);
        holder.gameName.setText(data.getGamename());
        holder.gameSuffix.setText(data.getOtherGameName());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_province_game_new;
    }


    /**
     * This is an inner class, so each instance keeps a reference to its enclosing item holder.
     */
    public class ViewHolder extends AbsHolder {
        //游戏图标
        private ImageView icon;
        //游戏名称与后缀
        private TextView gameName, gameSuffix;

        /**
         * Looking the views up here means each bind only sets content and does not search the view
         * tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) findViewById(R.id.iv_icon);
            gameName = (TextView) findViewById(R.id.tv_game_name);
            gameSuffix = (TextView) findViewById(R.id.tv_game_suffix);

        }
    }
}
