/*
 * Renders one log line, a plain String, in a list row and lets the user copy it. A long press
 * hands the text to DateUtils.copyToClipboard and shows a toast only when that call reports
 * success.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import utils.ToastUtils;

public class UserLogItemHolder extends BaseItemHolder<String, UserLogItemHolder.ViewHolder> {

    public UserLogItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final String data) {
        holder.contentTv.setText(data);

        // A new listener is set on each bind so that it captures this row's current string rather
        // than the one from a recycled item.
        holder.contentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isSuccess = DateUtils.copyToClipboard(mContext, data);
                if (isSuccess) {
                    ToastUtils.show("复制成功");
                }
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling can still run after the copy.
                return false;
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_app_log;
    }

    public class ViewHolder extends AbsHolder {
        private TextView contentTv;

        public ViewHolder(View itemView) {
            super(itemView);

            contentTv = itemView.findViewById(R.id.tv_content);
        }
    }
}
