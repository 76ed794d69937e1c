/*
 * Renders one row per sign-in day: a signed or unsigned status icon, an optional reward label and
 * a day caption. bindItem reads each SignListBean nested under TaskSignInfoV2Vo.DataBean and
 * writes it into the holder built by createViewHolder. The adapter adds no fields of its own
 * beyond what AbsAdapter keeps.
 */
package com.quavizo.app.core.view.community.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;
import com.zszsy.gamegh.R;

import java.util.List;

public class TaskSignAdapter extends AbsAdapter<TaskSignInfoV2Vo.DataBean.SignListBean> {

    public TaskSignAdapter(Context context, List<TaskSignInfoV2Vo.DataBean.SignListBean> data) {
        super(context, data);
    }

    @Override
    public AbsViewHolder createViewHolder(View view) {
        return new TaskSignViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, TaskSignInfoV2Vo.DataBean.SignListBean signDay, int position) {
        TaskSignViewHolder viewHolder = (TaskSignViewHolder) holder;

        // The icon is set in both branches, so a reused row never keeps the previous day's signed
        // state.
        if (signDay.isIs_signed()) {
            viewHolder.statusIcon.setImageResource(R.mipmap.ic_task_sign_signed);
        } else {
            viewHolder.statusIcon.setImageResource(R.mipmap.ic_task_sign_unsign);
        }

        // Only a positive reward gets a label, for example 5 becomes "+5". Zero or a negative
        // value hides the view with GONE so it takes no space. The VISIBLE call in the other
        // branch brings it back when the row is reused.
        if (signDay.getReward_integral() > 0) {
            viewHolder.rewardView.setVisibility(View.VISIBLE);
            viewHolder.rewardView.setText("+" + signDay.getReward_integral());
        } else {
            viewHolder.rewardView.setVisibility(View.GONE);
        }
        // The caption is week_num with the 天 suffix appended, so 3 gives "3天".
        viewHolder.dayView.setText(signDay.getWeek_num() + "天");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_sign;
    }

    class TaskSignViewHolder extends AbsAdapter.AbsViewHolder {

        private TextView rewardView;
        private ImageView statusIcon;
        private TextView dayView;

        public TaskSignViewHolder(View itemView) {
            super(itemView);

            rewardView = itemView.findViewById(R.id.tv_sign_reward);
            statusIcon = itemView.findViewById(R.id.iv_sign_status);
            dayView = itemView.findViewById(R.id.tv_day);
        }
    }
}
