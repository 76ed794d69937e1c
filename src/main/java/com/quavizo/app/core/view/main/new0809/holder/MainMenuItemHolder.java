/*
 * Builds a row of menu cells from a MainMenuVo. Each cell is a vertical column with a 50dp icon
 * and a bold title, sized to one spanCount-th of the screen width. The container is emptied and
 * rebuilt on every bind. A tap on a cell passes its DataBean to jumpToPage.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.item.MainMenuVo;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class MainMenuItemHolder extends BaseItemHolder<MainMenuVo, MainMenuItemHolder.ViewHolder> {
    /**
     * Defaults to 4, but the constructor always replaces it with the caller's value.
     */
    private int spanCount = 4;

    public MainMenuItemHolder(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    public MainMenuItemHolder.ViewHolder createViewHolder(View itemView) {
        return new MainMenuItemHolder.ViewHolder(itemView);
    }

    /**
     * Icon and title are created in code rather than from a layout. The icon is a fixed 50dp
     * square loaded through ImageLoader2, and the title is centered beneath it with 5dp side
     * margins.
     */
    private View createMenuItem(MainMenuVo.DataBean vo) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                DisplayUtils.dip2px(mContext, 50), DisplayUtils.dip2px(mContext, 50));
        //设置itemViewParams值
        iconParams.gravity = Gravity.CENTER;
        iconParams.topMargin = DisplayUtils.dip2px(mContext, 6);
        layout.addView(imageView, iconParams);

        ImageLoader2.loadImage(mContext, vo.icon, imageView);

        TextView nameView = new TextView(mContext);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.gravity = Gravity.CENTER;
        nameParams.leftMargin = DisplayUtils.dip2px(mContext, 5);
        nameParams.rightMargin = DisplayUtils.dip2px(mContext, 5);
        nameParams.topMargin = DisplayUtils.dip2px(mContext, 10);
        nameParams.bottomMargin = DisplayUtils.dip2px(mContext, 6);
        nameView.setText(vo.title);
        nameView.setIncludeFontPadding(false);
        // The single-argument setTextSize uses sp units, so the title is 12sp and follows the
        // user's font scale.
        nameView.setTextSize(12);
        nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        layout.addView(nameView, nameParams);
        return layout;
    }

    private void onItemClick(MainMenuVo.DataBean vo, View view) {
        jumpToPage(vo);

    }

    @Override
    protected void onBindViewHolder(@NonNull MainMenuItemHolder.ViewHolder holder, @NonNull final MainMenuVo vo) {
        // Rebuilt from scratch because the holder may be recycled with a different menu.
        holder.container.removeAllViews();

        for (MainMenuVo.DataBean dataBean : vo.data) {
            View itemView = createMenuItem(dataBean);

            // Each cell is the screen width divided by spanCount, using integer division. For
            // example, 1080px / 4 gives 270px cells, and any later cells run past the screen edge.
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                    DisplayUtils.getScreenWidth(mContext) / spanCount, ViewGroup.LayoutParams.MATCH_PARENT);
            // The whole cell, not just the icon, is the tap target, and each lambda captures its
            // own dataBean.
            itemView.setOnClickListener(v -> {
                onItemClick(dataBean, v);
            });
            holder.container.addView(itemView, cellParams);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_menu;
    }

    /**
     * Holds the LinearLayout that the generated menu cells are added to.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) findViewById(R.id.ll_container);
        }
    }
}
