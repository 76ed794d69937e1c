/*
 * Binds one system-notice row from a NewMessageListVo.MessageDateBean into the same row layout
 * that interaction notices use. It sets a fixed type label, the title, the content and a formatted
 * add time. When the item has jump text, the action view shows that text followed by ">>". A tap
 * then builds an AppBaseJumpInfoBean from the item's page type and param and hands it to
 * JumpHelper. Without jump text, the action view is hidden and its listener removed.
 */
package com.quavizo.app.core.view.message.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

/**
 * 服务通告
 */
public class ServerMessageItemInfoHolder extends BaseItemHolder<NewMessageListVo.MessageDateBean, ServerMessageItemInfoHolder.ViewHolder> {
    public ServerMessageItemInfoHolder(Context context) {
        super(context);
        density = DisplayUtils.getDensity(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewMessageListVo.MessageDateBean item) {
        holder.typeView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_message_tab_common_new), null, null, null);
        holder.typeView.setText("系统消息");

        //title
        holder.titleView.setText(item.getTitle());

        //contentView
        String content = item.getContent();
        String jumpText = item.getJump_text();
        holder.contentView.setText(content);
        // Both branches set the visibility and the listener, so a reused row never keeps an
        // earlier item's jump target or button.
        if (!TextUtils.isEmpty(jumpText)) {
            //跳转
            holder.actionView.setVisibility(View.VISIBLE);
            // A jump text of "More" is shown as "More>>", with no space before the arrows.
            holder.actionView.setText(jumpText + ">>");
            holder.actionView.setOnClickListener(v -> jumpToPage(item, v));
        } else {
            //不跳转
            holder.actionView.setVisibility(View.GONE);
            holder.actionView.setOnClickListener(null);
        }

        // add_time is in seconds. Multiplying by 1000L as a long gives milliseconds without int
        // overflow.
        holder.timeView.setText(DateUtils.formatTime(item.getAdd_time() * 1000L));
    }


    private void jumpToPage(NewMessageListVo.MessageDateBean item, View view) {
        // With no host fragment the tap does nothing. Otherwise the item's page type and param are
        // passed as they are.
        if (_mFragment != null) {
            new JumpHelper(_mFragment.getActivity()).jump(new AppBaseJumpInfoBean(item.getPage_type(), item.getParam()));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_item_info_new;
    }

    /**
     * Same view lookups as the interaction-notice holder, since both use the same layout ids.
     */
    public class ViewHolder extends AbsHolder {
        private TextView typeView, titleView, contentView, tipsView, actionView, timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_message_type);
            titleView = itemView.findViewById(R.id.tv_message_title);
            contentView = itemView.findViewById(R.id.tv_message_content);
            tipsView = itemView.findViewById(R.id.tv_message_tips);
            actionView = itemView.findViewById(R.id.tv_message_action);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    private float density;
}
