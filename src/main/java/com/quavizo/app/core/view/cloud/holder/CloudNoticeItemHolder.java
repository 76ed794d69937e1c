/*
 * Binds one plain string, a cloud-game notice line, into a row with a single title TextView.
 * createViewHolder finds the TextView once, and onBindViewHolder sets the string as its text on
 * each bind.
 */
package com.quavizo.app.core.view.cloud.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.zszsy.gamegh.R;

/**
 * @Description 云游戏操作事项
 */
public class CloudNoticeItemHolder extends BaseItemHolder<String, CloudNoticeItemHolder.ViewHolder> {

    public CloudNoticeItemHolder(Context context) {
        super(context);
    }

    @Override
    public CloudNoticeItemHolder.ViewHolder createViewHolder(View itemView) {
        return new CloudNoticeItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull CloudNoticeItemHolder.ViewHolder holder, @NonNull String data) {
        // The whole item is the string, so nothing is hidden or formatted; an empty string leaves
        // an empty row.
        holder.titleText.setText(data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_cloud_notice;
    }

    public class ViewHolder extends AbsHolder {

        private TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
