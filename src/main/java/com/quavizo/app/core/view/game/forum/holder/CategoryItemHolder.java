/*
 * Binds a forum category to a chip view. The name is shown, and the entry's click flag drives both
 * the selected state and the text colour. Changing the flag and redrawing the list is therefore
 * enough to move the highlight.
 */
package com.quavizo.app.core.view.game.forum.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.forum.ForumCategoryVo;
import com.zszsy.gamegh.R;

/** A forum category chip; the chosen one is highlighted. */
public class CategoryItemHolder extends BaseItemHolder<ForumCategoryVo.DataBean, CategoryItemHolder.ViewHolder> {

    public CategoryItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_forum_category;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ForumCategoryVo.DataBean data) {
        holder.nameText.setText(data.getName());
        // The selected state mirrors the flag so the chip's background can follow the choice.
        holder.nameText.setSelected(data.isClick());
        // Set on every bind, not only when chosen, because a recycled view would keep the previous
        // item's colour.
        holder.nameText.setTextColor(Color.parseColor(data.isClick() ? "#5571FE" : "#666666"));
    }

    public class ViewHolder extends AbsHolder {
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = findViewById(R.id.tv_category_name);
        }
    }
}
