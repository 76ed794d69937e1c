/*
 * Binds one entry of the cloud-game tutorial list as a collapsible row, with the title always
 * shown and the content text shown or hidden by the item's fold flag. getLayoutResId names the row
 * layout, createViewHolder looks up its views once, and onBindViewHolder writes each item's values
 * into them.
 */
package com.quavizo.app.core.view.cloud.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.cloud.CloudCourseVo;
import com.zszsy.gamegh.R;

/**
 * @Description 云游戏操作教程
 */
public class CloudCourseItemHolder extends BaseItemHolder<CloudCourseVo.DataBean, CloudCourseItemHolder.ViewHolder> {

    public CloudCourseItemHolder(Context context) {
        super(context);
    }

    @Override
    public CloudCourseItemHolder.ViewHolder createViewHolder(View itemView) {
        return new CloudCourseItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CloudCourseItemHolder.ViewHolder holder, @NonNull CloudCourseVo.DataBean data) {
        // Content text is set on every bind, collapsed or not, so a reused row never keeps the
        // previous item's content.
        holder.titleText.setText(data.getTitle());
        holder.contentText.setText(data.getContent());

        // isUpfold true means expanded, giving an up arrow and visible content; false gives a down
        // arrow and GONE content, which also frees its space in the row. Both branches set both
        // views, so a reused row carries nothing over from its last item.
        if (data.isUpfold()) {
            holder.arrowImage.setImageResource(R.mipmap.ic_arrow_up);
            holder.contentText.setVisibility(View.VISIBLE);
        } else {
            holder.arrowImage.setImageResource(R.mipmap.ic_arrow_down);
            holder.contentText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_cloud_course;
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout contentLayout;
        private TextView titleText;
        private TextView contentText;
        private ImageView arrowImage;

        /**
         * Views are looked up once per row here, so each bind avoids repeated findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }
    }
}
