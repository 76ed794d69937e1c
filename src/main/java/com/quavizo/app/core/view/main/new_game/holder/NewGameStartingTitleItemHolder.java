/*
 * Binds a NewGameTitleVo to a section header row by showing its title in the tv_title text view of
 * item_new_game_starting_title.
 */
package com.quavizo.app.core.view.main.new_game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.new_game.NewGameTitleVo;
import com.zszsy.gamegh.R;

public class NewGameStartingTitleItemHolder extends BaseItemHolder<NewGameTitleVo, NewGameStartingTitleItemHolder.ViewHolder> {
    public NewGameStartingTitleItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_game_starting_title;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameTitleVo data) {
        // Only the text is set, so each header row shows exactly the title of the item bound last.
        holder.titleText.setText(data.getTitle());
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) findViewById(R.id.tv_title);
        }
    }
}
