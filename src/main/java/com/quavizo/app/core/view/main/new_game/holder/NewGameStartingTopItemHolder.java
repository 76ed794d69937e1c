/*
 * Shows a game as a ranked entry by reusing the full binding of NewGameStartingItemHolder on the
 * item_new_game_top layout, then adding a rank marker. The first three ranks get an icon and later
 * ranks get their number as text. createViewHolder, getLayoutResId and onBindViewHolder must
 * agree, since binding casts to the TopViewHolder that createViewHolder builds.
 */
package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.zszsy.gamegh.R;

public class NewGameStartingTopItemHolder extends NewGameStartingItemHolder {
    public NewGameStartingTopItemHolder(Context context, boolean compactMode) {
        super(context, compactMode);
    }

    /**
     * Returning TopViewHolder is what makes the cast in onBindViewHolder valid.
     */
    @Override
    public ViewHolder createViewHolder(View view) {
        return new TopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo vo) {
        // The parent binding runs first, so every base view is refreshed before the rank marker is
        // set.
        super.onBindViewHolder(holder, vo);

        TopViewHolder viewHolder = (TopViewHolder) holder;

        // The index position is zero-based; adding 1 turns index 0 into rank 1 and index 3 into
        // rank 4.
        int rankNum = vo.getIndexPosition();
        rankNum += 1;

        // Ranks 1 to 3 each swap in their own icon and hide the text. The icon and text visibility
        // are both set every time, so a recycled row never shows both.
        if (rankNum <= 3) {
            viewHolder.rankingIcon.setVisibility(View.VISIBLE);
            viewHolder.rankingText.setVisibility(View.GONE);
            switch (rankNum) {
                case 1:
                    viewHolder.rankingIcon.setImageResource(R.mipmap.ic_new_game_top_ranking_1);
                    break;
                case 2:
                    viewHolder.rankingIcon.setImageResource(R.mipmap.ic_new_game_top_ranking_2);
                    break;
                case 3:
                    viewHolder.rankingIcon.setImageResource(R.mipmap.ic_new_game_top_ranking_3);
                    break;
            }
        } else {
            viewHolder.rankingIcon.setVisibility(View.GONE);
            viewHolder.rankingText.setVisibility(View.VISIBLE);
            // Ranks from 4 upward are shown as plain numbers, e.g. rank 12 displays "12".
            viewHolder.rankingText.setText(String.valueOf(rankNum));
        }
    }

    /**
     * Adds the rank icon and rank text to the base views, both looked up in the same inflated
     * item.
     */
    class TopViewHolder extends NewGameStartingItemHolder.ViewHolder {
        private ImageView rankingIcon;
        private TextView rankingText;

        public TopViewHolder(View itemView) {
            super(itemView);
            this.rankingIcon = (ImageView) findViewById(R.id.iv_ranking);
            this.rankingText = (TextView) findViewById(R.id.tv_ranking);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_game_top;
    }
}
