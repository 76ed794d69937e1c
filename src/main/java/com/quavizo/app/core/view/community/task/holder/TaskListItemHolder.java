/*
 * Binds one task row: an icon looked up by name, a title, a description, a "(done/1)" progress
 * marker, the reward amount and a status button whose look depends on the task's status string.
 * The constructor caches the screen density so sizes given in dp become pixels. onBindViewHolder
 * builds fresh GradientDrawable backgrounds on each bind. A tap on the status area goes through
 * onItemClick to the host fragment, but only when that fragment is a NewbieTaskListFragment.
 * position and listSize are inherited from BaseItemHolder.
 */
package com.quavizo.app.core.view.community.task.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.view.community.task.NewbieTaskListFragment;
import com.zszsy.gamegh.R;

import util.DisplayUtils;
import util.ResourceUtil;

public class TaskListItemHolder extends BaseItemHolder<TaskItemVo.DataBean, TaskListItemHolder.ViewHolder> {

    /**
     * Pixels per dp, read once in the constructor. 12 * density gives a 12dp corner radius, for
     * example 36 px at density 3.
     */
    private float density;

    public TaskListItemHolder(Context mContext) {
        super(mContext);
        density = DisplayUtils.getDensity(mContext);
    }

    /**
     * The click is dropped when there is no host fragment or the host is another type. The view
     * argument is not used.
     */
    private void onItemClick(TaskItemVo.DataBean itemVo, View view) {
        if (_mFragment != null) {
            if (_mFragment instanceof NewbieTaskListFragment) {
                ((NewbieTaskListFragment) _mFragment).onTaskStatusClick(itemVo);
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TaskItemVo.DataBean itemVo) {

        // Hides the divider only under the last row, for example position 3 when listSize is 4.
        // The else branch shows it again because rows are reused.
        if (position == listSize - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }

        try {
            // task_icon is resolved at runtime as a drawable name. A result of 0 means no match
            // and leaves the current image as it is.
            int iconId = ResourceUtil.getResourceId(mContext, "drawable", itemVo.getTask_icon());
            if (iconId != 0) {
                viewHolder.iconView.setImageResource(iconId);
            }

            viewHolder.titleView.setText(itemVo.getTask_name());
            viewHolder.subTitleView.setText(itemVo.getDescription());

            // progress text "(done/1)" with the done count highlighted
            String status = "no_finish".equals(itemVo.getStatus())?"0":"1";
            // Any status other than no_finish counts as done. finish and is_get_reward both show
            // "(1/1)", while no_finish shows "(0/1)".
            StringBuilder progressText = new StringBuilder();
            progressText.append("(").append(status).append("/").append("1").append(")");
            SpannableString progressSpannable = new SpannableString(progressText.toString());
            // The span starts after "(" at index 1 and ends at status.length() + 1. Since status
            // is one character, in "(0/1)" only index 1, the digit 0, gets the color.
            progressSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0005")), 1, status.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.progressView.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.progressView.setText(progressSpannable);

            // A new rounded drawable is built per bind, so one row's background is never shared
            // with another row.
            GradientDrawable diamondBgDrawable = new GradientDrawable();
            diamondBgDrawable.setCornerRadius(12 * density);
            diamondBgDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_fff4e8));
            viewHolder.integralContainer.setBackground(diamondBgDrawable);

            viewHolder.integralCountView.setText("+" + itemVo.getReward_integral());

            // The status background is colored in the branches below. A status outside the three
            // handled values gets only the corner radius and no text change.
            GradientDrawable statusBgDrawable = new GradientDrawable();
            statusBgDrawable.setCornerRadius(12 * density);

            int colorOrange = ContextCompat.getColor(mContext, R.color.color_ff8f19);
            // no_finish gets a white fill, a 1dp orange outline, orange text and no icon. At
            // density 2.75 the stroke is (int) 2.75, which is 2 px.
            if ("no_finish".equals(itemVo.getStatus())) {
                statusBgDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));
                statusBgDrawable.setStroke((int) (1 * density), colorOrange);
                viewHolder.statusView.setTextColor(colorOrange);
                viewHolder.statusView.setText("进行中");
                viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if ("finish".equals(itemVo.getStatus())) {
                statusBgDrawable.setColor(colorOrange);
                statusBgDrawable.setStroke((int) (0 * density), colorOrange);
                viewHolder.statusView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                viewHolder.statusView.setText("领取");
                Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.ic_task_complete);
                viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } else if ("is_get_reward".equals(itemVo.getStatus())) {
                statusBgDrawable.setColor(ContextCompat.getColor(mContext, R.color.transparent));
                viewHolder.statusView.setText("");
                Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.ic_task_complete_all);
                viewHolder.statusView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            }
            viewHolder.statusContainer.setBackground(statusBgDrawable);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is set again on each bind so the lambda captures this row's item rather
        // than the one from an earlier use of the view.
        viewHolder.statusContainer.setOnClickListener(v -> onItemClick(itemVo,v));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_info;
    }

    /**
     * Caches the row's child views by id once per row view, so binding does no lookups.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private ImageView iconView;
        private TextView titleView;
        private TextView progressView;
        private TextView timeLimitView;
        private TextView subTitleView;
        private FrameLayout statusContainer;
        private TextView statusView;

        private TextView countDownView;
        private FrameLayout integralContainer;
        private TextView integralView;
        private TextView integralCountView;

        private View lineView;


        public ViewHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) findViewById(R.id.ll_rootview);
            iconView = (ImageView) findViewById(R.id.iv_task_icon);
            titleView = (TextView) findViewById(R.id.tv_task_title);
            progressView = (TextView) findViewById(R.id.tv_task_progress);
            timeLimitView = (TextView) findViewById(R.id.tv_task_time_limit);
            subTitleView = (TextView) findViewById(R.id.tv_task_sub_title);
            statusContainer = (FrameLayout) findViewById(R.id.fl_task_status);
            statusView = (TextView) findViewById(R.id.tv_task_status);

            countDownView = (TextView) findViewById(R.id.tv_task_limit_time_count_down);
            integralContainer = (FrameLayout) findViewById(R.id.fl_task_integral);
            integralView = (TextView) findViewById(R.id.tv_task_integral);
            integralCountView = (TextView) findViewById(R.id.tv_task_integral_count);

            lineView = findViewById(R.id.view_line);
        }
    }
}
