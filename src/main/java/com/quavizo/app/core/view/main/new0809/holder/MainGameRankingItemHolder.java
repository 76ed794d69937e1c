/*
 * Extends the normal game row with a ranking line. A badge icon marks games that went online
 * within the last 15 days, the game summary appears as text, and a rank label reads "NO." followed
 * by the item's index position. The base class binds the shared game fields first.
 * createViewHolder returns this class's ViewHolder, which is what makes the cast in
 * onBindViewHolder valid.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;

import util.DisplayUtils;

public class MainGameRankingItemHolder extends GameNormalItemHolder {

    public MainGameRankingItemHolder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull GameNormalItemHolder.ViewHolder holder, @NonNull GameInfoVo gameInfoVo) {
        super.onBindViewHolder(holder, gameInfoVo);

        // The rank number comes from the data object's index position, not from the adapter
        // position.
        int indexPosition = gameInfoVo.getIndexPosition();

        // The cast only holds because createViewHolder in this class builds
        // MainGameRankingItemHolder.ViewHolder.
        MainGameRankingItemHolder.ViewHolder rankingHolder = (MainGameRankingItemHolder.ViewHolder) holder;
        // online_time is multiplied by 1000 to compare with the millisecond clock. The long
        // literals keep the arithmetic in long. If less than 15 days (1,296,000,000 ms) have
        // passed, the type_2 icon is shown; otherwise the type_1 icon is shown.
        if ((System.currentTimeMillis() - gameInfoVo.getOnline_time() * 1000l) < 15 * 24 * 3600 * 1000l) {
            rankingHolder.rankingTitleView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(com.zszsy.gamegh.R.mipmap.ic_main_game_ranking_type_2), null, null, null);
        } else {
            rankingHolder.rankingTitleView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(com.zszsy.gamegh.R.mipmap.ic_main_game_ranking_type_1), null, null, null);
        }
        rankingHolder.rankingTitleView.setText(gameInfoVo.getGame_summary());

        //设置排名
        {

            // Two differently styled runs are built in one text. For index 3 the text is "NO.3":
            // "NO." spans characters 0 to 3 at 10dp, and "3" spans 3 to 4 at 16dp in bold.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("NO.");
            builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(mContext, 10)), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The start is taken before appending the number, so the larger bold spans cover only
            // the digits.
            int start = builder.length();
            builder.append(String.valueOf(indexPosition));
            int end = builder.length();
            builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(mContext, 16)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            rankingHolder.rankingView.setText(builder);
        }
    }

    @Override
    public MainGameRankingItemHolder.ViewHolder createViewHolder(View itemView) {
        return new MainGameRankingItemHolder.ViewHolder(itemView);
    }


    @Override
    public int getLayoutResId() {
        return com.zszsy.gamegh.R.layout.item_main_game_ranking;
    }

    /**
     * Adds the ranking title and rank text views to the base game row's views.
     */
    public class ViewHolder extends GameNormalItemHolder.ViewHolder {
        private TextView rankingTitleView;
        private TextView rankingView;

        public ViewHolder(View itemView) {
            super(itemView);
            rankingTitleView = (TextView) findViewById(com.zszsy.gamegh.R.id.tv_ranking_title);
            rankingView = (TextView) findViewById(com.zszsy.gamegh.R.id.tv_ranking);
        }
    }
}
