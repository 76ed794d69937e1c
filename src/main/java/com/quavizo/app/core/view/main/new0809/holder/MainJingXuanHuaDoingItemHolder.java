/*
 * Fills a horizontal LinearLayout with one image per jump entry in a HuaDongDataBeanVo. Each image
 * opens its entry through jumpToPage when tapped. The container is cleared on every bind and
 * rebuilt from vo.data, so a recycled row only ever shows the current item's images.
 */
package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainJingXuanDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import transform.RoundedCornersTransform;

public class MainJingXuanHuaDoingItemHolder extends BaseItemHolder<MainJingXuanDataVo.HuaDongDataBeanVo, MainJingXuanHuaDoingItemHolder.ViewHolder> {

    public MainJingXuanHuaDoingItemHolder(Context context) {
        super(context);
    }


    @Override
    public MainJingXuanHuaDoingItemHolder.ViewHolder createViewHolder(View itemView) {
        return new MainJingXuanHuaDoingItemHolder.ViewHolder(itemView);
    }

    /**
     * Creates an image view that Glide fills with the entry's pic, decoded at 160 by 96dp with a
     * corner radius of 0. The lambda captures this entry, so each image jumps to its own target.
     */
    private View createItemView(AppBaseJumpInfoBean vo) {
        ImageView imageView = new ImageView(mContext);

        // Adjusting view bounds lets the wrap_content view take the aspect ratio of the loaded
        // bitmap.
        imageView.setAdjustViewBounds(true);
        Glide.with(mContext)
                .asBitmap()
                .load(vo.pic)
                .transform(new RoundedCornersTransform(mContext, 0))
                .override(DisplayUtils.dip2px(mContext, 160), DisplayUtils.dip2px(mContext, 96))
                .into(imageView);

        imageView.setOnClickListener(v -> {
            onItemClick(vo, v);
        });
        return imageView;
    }

    private void onItemClick(AppBaseJumpInfoBean vo, View v) {
        jumpToPage(vo);
    }

    @Override
    protected void onBindViewHolder(@NonNull MainJingXuanHuaDoingItemHolder.ViewHolder holder, @NonNull final MainJingXuanDataVo.HuaDongDataBeanVo vo) {
        // Clearing first is needed because holders are reused; without it, images from earlier
        // binds would pile up in the row.
        holder.container.removeAllViews();

        // vo.data must be non-null. An empty list leaves the container empty.
        for (int i = 0; i < vo.data.size(); i++) {
            View itemView = createItemView(vo.data.get(i));

            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置itemViewParams值
            itemParams.rightMargin = DisplayUtils.dip2px(mContext, 10);
            // Every image gets a 10dp right margin and only the first also gets a 10dp left
            // margin. The row is therefore padded by 10dp at both ends and between images.
            if (i == 0) {
                itemParams.leftMargin = DisplayUtils.dip2px(mContext, 10);
            }
            holder.container.addView(itemView, itemParams);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_tj_huadong;
    }

    /**
     * Holds the LinearLayout that receives the generated image views.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) findViewById(R.id.ll_container);
        }
    }
}
