/*
 * Binds a game-collection text entry to a two-line layout: a title from sub_title and a secondary
 * line from description. Each line is shown only when its text is non-empty and is collapsed with
 * GONE otherwise. A recycled row therefore never keeps text or space from an earlier binding.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.GameCollectionTextVo;
import com.zszsy.gamegh.R;

/**
 * @Description 游戏合集文本Holder
 */
public class GameCollectionTextItemHolder extends BaseItemHolder<GameCollectionTextVo, GameCollectionTextItemHolder.ViewHolder> {

    public GameCollectionTextItemHolder(Context context) {
        super(context);
    }

    @Override
    public GameCollectionTextItemHolder.ViewHolder createViewHolder(View itemView) {
        return new GameCollectionTextItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull GameCollectionTextItemHolder.ViewHolder holder, @NonNull GameCollectionTextVo vo) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing sub_title hides the
        // title instead of showing a blank line.
        if(!TextUtils.isEmpty(vo.sub_title)){
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(vo.sub_title);
        }else{
            // GONE rather than INVISIBLE removes the view from layout, so the description line
            // moves up when there is no title.
            holder.titleView.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(vo.description)){
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(vo.description);
        }else{
            holder.subTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_pager_game_collection_text;
    }
    /**
     * Looks up both text views once when the row view is created, so binding only sets visibility
     * and text.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView subTitleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findViewById(R.id.tv_title);
            subTitleView = (TextView)findViewById(R.id.tv_sub_title);
        }
    }
}
