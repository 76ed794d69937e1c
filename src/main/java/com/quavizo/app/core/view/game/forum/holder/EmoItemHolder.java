/*
 * Binds each emoji name of the panel to an image view by looking up the mipmap resource with
 * exactly that name.
 */
package com.quavizo.app.core.view.game.forum.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.zszsy.gamegh.R;

import util.ResourceUtil;

/** One emoji of the emoji panel, drawn from the mipmap of that name. */
public class EmoItemHolder extends BaseItemHolder<String, EmoItemHolder.ViewHolder> {

    public EmoItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_forum_emo;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String data) {
        // The string must name a mipmap resource; the lookup by name runs again on every bind.
        holder.emoImage.setImageResource(ResourceUtil.getResourceId(mContext, "mipmap", data));
    }

    public class ViewHolder extends AbsHolder {
        ImageView emoImage;

        public ViewHolder(View itemView) {
            super(itemView);
            emoImage = findViewById(R.id.iv_emo);
        }
    }
}
