/*
 * Shows one team notice in a list row. ViewHolder caches the time, title and content TextViews of
 * item_chat_notice. onBindViewHolder then copies a ChatTeamNoticeListVo.DataBean's creation time,
 * title and content into them unchanged.
 */
package com.quavizo.app.core.view.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.chat.ChatTeamNoticeListVo;
import com.zszsy.gamegh.R;

public class ChatNoticeItemHolder extends BaseItemHolder<ChatTeamNoticeListVo.DataBean, ChatNoticeItemHolder.ViewHolder> {


    public ChatNoticeItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ChatTeamNoticeListVo.DataBean data) {

        // The time is shown as the raw value from getCreate_time, so any date formatting must
        // already be done by whatever fills the DataBean.
        viewHolder.timeText.setText(data.getCreate_time());
        viewHolder.titleText.setText(data.getTitle());
        viewHolder.contentText.setText(data.getContent());

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_notice;
    }

    public class ViewHolder extends AbsHolder {
        private TextView timeText;
        private TextView titleText;
        private TextView contentText;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);

        }
    }

}
