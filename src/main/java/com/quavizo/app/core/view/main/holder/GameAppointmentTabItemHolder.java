/*
 * Binds a GameAppointmentVo by reading its nested GameInfoVo, which must be non-null because every
 * field comes from it. The icon loads through ImageLoader2, and the text fields are either filled
 * with a fallback or composed from the game's values. The row's click sends the game id and type
 * to the holder's fragment.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.zszsy.gamegh.R;

import imageloader.ImageLoader2;

/**
 * A row of the new games' reservation tab: the game's icon, name and genres, when it comes out, how many players
 * reserved it and whether the user did; a tap opens the game.
 */
public class GameAppointmentTabItemHolder extends BaseItemHolder<GameAppointmentVo, GameAppointmentTabItemHolder.ViewHolder> {

    public GameAppointmentTabItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_appointment_tab;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameAppointmentVo data) {
        GameInfoVo game = data.getGame();
        ImageLoader2.loadIcon(mContext, game.getGameicon(), holder.iconView);
        holder.nameText.setText(game.getGamename());
        holder.genreText.setText(game.getGenre_str());
        // TextUtils.isEmpty covers both null and "", so either shows 上线时间待定 and the line is never
        // blank.
        holder.onlineText.setText(TextUtils.isEmpty(game.getOnline_text()) ? "上线时间待定" : game.getOnline_text());
        // The int count is joined into the label: 12 gives 12人已预约, 0 gives 0人已预约.
        holder.countText.setText(game.getAppointment_count() + "人已预约");
        // Only the label follows the reserve status; this holder sets no listener on it.
        holder.statusText.setText(game.isIs_reserve_status() ? "已预约" : "预约");
        holder.itemView.setOnClickListener(v -> {
            // The fragment is checked at tap time; with none attached, the tap does nothing.
            if (_mFragment != null) {
                _mFragment.goGameDetail(game.getGameid(), game.getGame_type());
            }
        });
    }

    public class ViewHolder extends AbsHolder {
        private final ImageView iconView;
        private final TextView nameText;
        private final TextView genreText;
        private final TextView onlineText;
        private final TextView countText;
        private final TextView statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = findViewById(R.id.gameIconIV);
            nameText = findViewById(R.id.tv_game_name);
            genreText = findViewById(R.id.tv_info_middle);
            onlineText = findViewById(R.id.tv_game_appointment_date);
            countText = findViewById(R.id.tv_game_appointment_count);
            statusText = findViewById(R.id.tv_game_focus_on);
        }
    }
}
