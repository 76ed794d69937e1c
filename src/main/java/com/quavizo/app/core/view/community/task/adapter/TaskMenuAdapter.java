/*
 * Binds a list of task menu entries into rows. Each row shows a title, a tag line and a local icon
 * resource taken from a TaskInfoVo. The adapter gives AbsAdapter the row layout id and a holder
 * factory, and bindItem fills the holder that createViewHolder produced.
 */
package com.quavizo.app.core.view.community.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.core.data.model.community.task.TaskInfoVo;
import com.zszsy.gamegh.R;

import java.util.List;

public class TaskMenuAdapter extends AbsAdapter<TaskInfoVo> {

    public TaskMenuAdapter(Context context, List<TaskInfoVo> data) {
        super(context, data);
    }

    @Override
    public AbsViewHolder createViewHolder(View view) {
        return new TaskMenuViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, TaskInfoVo taskInfo, int position) {
        // The cast relies on createViewHolder returning a TaskMenuViewHolder for every row of this
        // adapter.
        TaskMenuViewHolder viewHolder = (TaskMenuViewHolder) holder;

        viewHolder.titleView.setText(taskInfo.getTaskTitle());
        viewHolder.tipsView.setText(taskInfo.getTaskTag());
        // getIconRes is passed straight to setImageResource as a resource id, so it has to hold a
        // real drawable or mipmap id. There is no check for 0.
        viewHolder.iconView.setImageResource(taskInfo.getIconRes());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_menu;
    }

    class TaskMenuViewHolder extends AbsAdapter.AbsViewHolder {

        private TextView titleView;
        private TextView tipsView;
        private ImageView iconView;

        private LinearLayout itemBackground;

        public TaskMenuViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            tipsView = itemView.findViewById(R.id.tv_tips);
            iconView = itemView.findViewById(R.id.iv_bg);

            itemBackground = (LinearLayout) itemView.findViewById(R.id.item_background);
        }
    }
}
