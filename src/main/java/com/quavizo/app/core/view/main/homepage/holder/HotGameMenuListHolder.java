/*
 * Shows one hot-game menu entry as an icon and a title on a rounded card tinted with the entry's
 * own background colour, and turns a tap on the card into a page jump built from the entry's page
 * type and parameter. The host adapter creates a ViewHolder from the layout returned by
 * getLayoutResId and then calls onBindViewHolder for each entry. Every bind rebuilds the card
 * background and the click listener from that entry alone, so nothing from an earlier item stays
 * on a recycled view.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

public class HotGameMenuListHolder extends BaseItemHolder<MainHomePageDataVo.AdditoionalDataBean, HotGameMenuListHolder.ViewHolder> {

    public HotGameMenuListHolder(Context context) {
        super(context);
    }

    /**
     * Copies only page_type and param into an AppBaseJumpInfoBean; the inherited jumpToPage
     * decides where that leads.
     */
    private void onItemClick(MainHomePageDataVo.AdditoionalDataBean data, View view) {
        jumpToPage(new AppBaseJumpInfoBean(data.getPage_type(), data.getParam()));
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainHomePageDataVo.AdditoionalDataBean data) {
        // 加载图标
        Glide.with(mContext).asBitmap()
                .load(data.getIcon())
                .placeholder(R.mipmap.ic_placeholder)
                .into(holder.icon);

        // 设置标题
        holder.name.setText(data.getTitle());

        // 设置背景颜色
        GradientDrawable backgroundDrawable = new GradientDrawable();
        // A missing colour and one that Color.parseColor rejects both end as white, so a bad value
        // such as "#12" gives a white card instead of an exception during binding.
        String bgColor = data.getBg_color();
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                backgroundDrawable.setColor(Color.parseColor(bgColor));
            } catch (Exception e) {
                backgroundDrawable.setColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            backgroundDrawable.setColor(Color.parseColor("#FFFFFF"));
        }
        // 设置圆角
        backgroundDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 10.0F));
        // A new GradientDrawable is built on every bind so that recycled rows never share or keep
        // an earlier entry's colour.
        holder.background.setBackground(backgroundDrawable);

        // 点击事件
        holder.background.setOnClickListener(v -> onItemClick(data, v));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_hot_game_menu;
    }

    /**
     * Looks up the card container, icon and title once, when the row view is created, so binding
     * only has to fill them.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout background;
        private ImageView icon;
        private TextView name;

        public ViewHolder(View view) {
            super(view);
            background = (LinearLayout) findViewById(R.id.ll_bg);
            icon = (ImageView) findViewById(R.id.iv_icon);
            name = (TextView) findViewById(R.id.tv_name);
        }
    }
}
