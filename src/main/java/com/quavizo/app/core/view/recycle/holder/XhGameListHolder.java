/*
 * Binds a row of the 小号 game list from an XhGameListVo: icon, name, an optional suffix, the 小号
 * count and an optional last-login line. The login time arrives as text and goes through
 * parseSeconds before formatting, so an unparseable or non-positive value hides that line instead
 * of failing the bind.
 */
package com.quavizo.app.core.view.recycle.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.recycle.XhGameListVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import imageloader.ImageLoader2;

/**
 * A row of the 小号 game list: the game, how many 小号 the user has in it, and when one of them last logged in.
 */
public class XhGameListHolder extends BaseItemHolder<XhGameListVo, XhGameListHolder.ViewHolder> {

    public XhGameListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xh_game_list;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull XhGameListVo data) {
        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.gameIconView);
        holder.gameNameText.setText(data.getGamename());
        // Visibility is set in both branches because a recycled view keeps its previous row's
        // state; a row with no suffix must hide a suffix shown earlier.
        if (!TextUtils.isEmpty(data.getGame_suffix())) {
            holder.gameSuffixText.setVisibility(View.VISIBLE);
            holder.gameSuffixText.setText(data.getGame_suffix());
        } else {
            holder.gameSuffixText.setVisibility(View.GONE);
        }
        holder.xhCountText.setText(mContext.getString(R.string.xh_count_format, data.getCount()));
        // e.g. "1700000000" gives 1700000000 seconds, shown after * 1000L as a millisecond time;
        // "", null, "abc" or "0" give 0, and a negative number is not > 0 either, so the line is
        // hidden.
        long loginTime = parseSeconds(data.getLogintime());
        if (loginTime > 0) {
            holder.loginTimeText.setVisibility(View.VISIBLE);
            holder.loginTimeText.setText(mContext.getString(R.string.xh_login_time_format,
                    DateUtils.formatTime(loginTime * 1000L, "yyyy-MM-dd HH:mm")));
        } else {
            holder.loginTimeText.setVisibility(View.GONE);
        }
    }

    /** The seconds in {@code text}, or 0 when it holds none. */
    private static long parseSeconds(String text) {
        try {
            // Trims before parsing, so " 42 " reads as 42; empty or null text short-circuits to 0
            // without parsing, and a NumberFormatException from letters, decimals or values beyond
            // long range is caught below and also gives 0.
            return TextUtils.isEmpty(text) ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets values.
     */
    public class ViewHolder extends AbsHolder {
        private final ImageView gameIconView;
        private final TextView gameNameText;
        private final TextView gameSuffixText;
        private final TextView xhCountText;
        private final TextView loginTimeText;

        public ViewHolder(View itemView) {
            super(itemView);
            gameIconView = findViewById(R.id.iv_game_icon);
            gameNameText = findViewById(R.id.tv_game_name);
            gameSuffixText = findViewById(R.id.tv_game_suffix);
            xhCountText = findViewById(R.id.tv_xh_count);
            loginTimeText = findViewById(R.id.tv_login_time);
        }
    }
}
