/*
 * Binds one 小号 row for XhSettingGameFragment: text fields from the item, and a single action label
 * whose meaning flips with the item's status. Tapping it hands the item back to the fragment's
 * changeXh, which makes the server call and reloads the list.
 */
package com.quavizo.app.core.view.recycle.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.recycle.XhGameGroupListVo;
import com.quavizo.app.core.view.recycle.XhSettingGameFragment;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

/**
 * A 小号 of one game: its shown name, account and last login; a normal one can be deleted, a deleted ("trash") one
 * recovered.
 */
public class XhGameItemHolder extends BaseItemHolder<XhGameGroupListVo.GameXhItemBean, XhGameItemHolder.ViewHolder> {

    public XhGameItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_xh;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull XhGameGroupListVo.GameXhItemBean data) {
        holder.shownameText.setText(data.getXh_showname());
        holder.usernameText.setText(mContext.getString(R.string.xh_username_format, data.getXh_username()));
        // Login time arrives in seconds and is multiplied by 1000L to give the milliseconds
        // formatTime takes; e.g. 1700000000 becomes 1700000000000 before formatting as yyyy-MM-dd
        // HH:mm.
        holder.loginTimeText.setText(mContext.getString(R.string.xh_login_time_format,
                DateUtils.formatTime(data.getLogin_time() * 1000L, "yyyy-MM-dd HH:mm")));
        // Only the exact status "trash" counts as deleted; any other value, null included, shows
        // the delete action.
        boolean deleted = "trash".equals(data.getStatus());
        holder.actionText.setText(deleted ? R.string.xh_recover : R.string.xh_remove);
        // The listener captures this binding's data and deleted flag, so a recycled view gets
        // fresh values on each bind; remove is !deleted, that is true for a normal row. When the
        // holder's fragment is not an XhSettingGameFragment the tap does nothing.
        holder.actionText.setOnClickListener(v -> {
            if (_mFragment instanceof XhSettingGameFragment) {
                ((XhSettingGameFragment) _mFragment).changeXh(data, !deleted);
            }
        });
    }

    public class ViewHolder extends AbsHolder {
        private final TextView shownameText;
        private final TextView usernameText;
        private final TextView loginTimeText;
        private final TextView actionText;

        public ViewHolder(View itemView) {
            super(itemView);
            shownameText = findViewById(R.id.tv_xh_showname);
            usernameText = findViewById(R.id.tv_xh_username);
            loginTimeText = findViewById(R.id.tv_login_time);
            actionText = findViewById(R.id.tv_action);
        }
    }
}
