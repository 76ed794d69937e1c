/*
 * Fills a list row that asks the user to swipe up for the next category. The bound NextTabDataVo
 * is never read, and the text is fixed. createViewHolder looks up tv_tips once in the given view,
 * and onBindViewHolder only sets that view's text.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.nodata.NextTabDataVo;
import com.zszsy.gamegh.R;

public class GameNextTabItemHolder extends BaseItemHolder<NextTabDataVo, GameNextTabItemHolder.ViewHolder> {



    public GameNextTabItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NextTabDataVo data) {
        holder.tipsText.setText("↑上滑查看下一个分类");
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_next_tab;
    }


    /**
     * This is a non-static inner class, so each instance keeps a reference to the
     * GameNextTabItemHolder that created it.
     */
    public class ViewHolder extends AbsHolder {

        private TextView tipsText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tipsText = itemView.findViewById(R.id.tv_tips);
        }
    }

}
