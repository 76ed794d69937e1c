/*
 * Binds one update-log entry into an item_updata_log row. The picture view is hidden when the
 * entry has no picture URL, and otherwise shown and loaded. The title and the formatted date are
 * then set, and every field is written on each bind because rows are reused.
 */
package com.quavizo.app.core.view.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import imageloader.ImageLoader2;

/**
 * A news item of the update-log list: its picture (when it has one), title and date.
 */
public class UpdataLogItemHolder extends BaseItemHolder<ActivityInfoListVo.DataBean, UpdataLogItemHolder.ViewHolder> {

    public UpdataLogItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_updata_log;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ActivityInfoListVo.DataBean data) {
        // Visibility is set in both branches because a recycled row may have been hidden by an
        // earlier entry.
        if (TextUtils.isEmpty(data.getPic())) {
            holder.picView.setVisibility(View.GONE);
        } else {
            holder.picView.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext, data.getPic(), holder.picView);
        }
        holder.titleText.setText(data.getTitle());
        // create_time is taken as seconds and multiplied by 1000 into milliseconds, so 1700000000
        // becomes 1700000000000; the L keeps the product in long arithmetic. Zero or less shows an
        // empty date, which also clears a recycled row's old text.
        holder.timeText.setText(data.getCreate_time() > 0
                ? DateUtils.formatTime(data.getCreate_time() * 1000L, "yyyy-MM-dd") : "");
    }

    /**
     * Looks up its three views once, when the row is created.
     */
    public class ViewHolder extends AbsHolder {
        private final ImageView picView;
        private final TextView titleText;
        private final TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            picView = findViewById(R.id.iv_pic);
            titleText = findViewById(R.id.tv_title);
            timeText = findViewById(R.id.tv_time);
        }
    }
}
