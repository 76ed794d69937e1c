/*
 * Renders a card of game suggestions, with a title above a row of game columns. On each bind it
 * sets the title, clears the row and rebuilds one column per game entry with buildGameItem. Each
 * column is made in code: a 110dp square icon, a one-line name and a one-line summary. Tapping a
 * column passes that game's id and type to the fragment held in _mFragment, and the tap does
 * nothing while that field is null.
 */
package com.quavizo.app.core.view.main.holder.bt;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.mainpage.MainPageMoreLikeGameVo;
import com.quavizo.app.widget.TitleTextView;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class MainPagerMoreLikeItemHolder extends BaseItemHolder<MainPageMoreLikeGameVo, MainPagerMoreLikeItemHolder.ViewHolder> {
    public MainPagerMoreLikeItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_more_like;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainPageMoreLikeGameVo data) {
        holder.titleTextView.setText(data.getTitle());
        // Padding is applied again on every bind: 15dp left, 12dp top and bottom, and 0 right,
        // because each child column already carries its own 14dp right margin.
        holder.gameInfoLayout.setPadding(DisplayUtils.dip2px(mContext, 15f), DisplayUtils.dip2px(mContext, 12f), 0, DisplayUtils.dip2px(mContext, 12f));

        // Clearing first is needed when the same view is bound again; without it the columns from
        // earlier data would stay and the new ones would be appended after them.
        holder.gameInfoLayout.removeAllViews();
        // An empty list leaves the container with no children, so only the title shows.
        for (GameInfoVo gameInfoVo : data.getInfoVoList()) {
            // Each child gets its own LayoutParams object, so setting the margin on one column
            // does not affect the others.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DisplayUtils.dip2px(mContext, 14f);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            View childView = buildGameItem(mContext, gameInfoVo);
            holder.gameInfoLayout.addView(childView, layoutParams);
        }

    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Looks up the two views once, when the holder is created, so binds can reuse the fields.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout gameInfoLayout;
        private TitleTextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            gameInfoLayout = findViewById(R.id.ll_game_info);
            titleTextView = findViewById(R.id.title_text_view);
        }
    }

    /**
     * Builds one vertical column with icon, name and summary, and attaches its click handler.
     */
    private View buildGameItem(Context context, GameInfoVo gameInfoVo) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 110f), DisplayUtils.dip2px(context, 110f)));
        linearLayout.addView(imageView);

        // The icon view is already in the column when loading starts, so the image lands in a view
        // that is on screen.
        ImageLoader2.loadImage(context, gameInfoVo.getGameicon(), imageView);
        TextView nameView = new TextView(context);
        nameView.setTextColor(ContextCompat.getColor(context, R.color.color_232323));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nameView.setIncludeFontPadding(false);
        // Single line plus end ellipsis keeps long names to one line, so every column has the same
        // height.
        nameView.setSingleLine();
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setText(gameInfoVo.getGamename());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 6dp top and bottom margins are the only gaps between the icon, the name and the
        // summary.
        layoutParams.topMargin = DisplayUtils.dip2px(context, 6);
        layoutParams.bottomMargin = DisplayUtils.dip2px(context, 6);
        nameView.setLayoutParams(layoutParams);
        linearLayout.addView(nameView);

        TextView summaryView = new TextView(context);
        summaryView.setTextColor(ContextCompat.getColor(context, R.color.color_747474));
        summaryView.setIncludeFontPadding(false);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        summaryView.setSingleLine();
        summaryView.setEllipsize(TextUtils.TruncateAt.END);
        summaryView.setText(gameInfoVo.getGame_summary());
        linearLayout.addView(summaryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The lambda captures this column's gameInfoVo, so each column opens its own game and not
        // the last one built.
        linearLayout.setOnClickListener(v -> openGameDetail(gameInfoVo, v));
        return linearLayout;
    }

    private void openGameDetail(GameInfoVo vo, View v) {
        // The field is copied to a local before the null check, so the check and the call use the
        // same reference.
        BaseFragment fragment = _mFragment;
        if (fragment != null) {
            fragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }
}
