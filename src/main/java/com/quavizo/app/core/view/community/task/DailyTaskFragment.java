/*
 * Runs the newbie task list's loading, reward and refresh flow, but asks for the everyday tasks
 * instead and puts a sign-in strip above the rows. initView builds the strip as a horizontal
 * RecyclerView. Its days come from the sign info, which loadTasks fetches next to the task rows
 * only for a logged-in user. A successful sign-in fetches the sign info again. The parent calls
 * loadTasks on lazy load and on refresh, so the strip and the rows reload together.
 */
package com.quavizo.app.core.view.community.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;
import com.quavizo.app.core.view.community.task.adapter.TaskSignAdapter;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * The daily tasks (points for each task done), opened from the user page and the VIP page: this week's sign-in strip
 * with its sign-in button over the day's task rows, whose rewards are taken as the newbie tasks' are.
 */
public class DailyTaskFragment extends NewbieTaskListFragment {

    /**
     * Set in initView; loadSignInfo writes into it, so initView must have run before any sign info
     * arrives.
     */
    private TaskSignAdapter signAdapter;

    public static DailyTaskFragment newInstance() {
        return new DailyTaskFragment();
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.daily_task_title));
        // The parent is given only for layout parameters (attachToRoot false); the next line adds
        // the strip by hand.
        View strip = LayoutInflater.from(_mActivity).inflate(R.layout.fragment_daily_task, fixTopLayout, false);
        fixTopLayout.addView(strip);
        RecyclerView days = strip.findViewById(R.id.rv_sign);
        days.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no days; loadSignInfo fills it.
        signAdapter = new TaskSignAdapter(_mActivity, new ArrayList<>());
        days.setAdapter(signAdapter);
        strip.findViewById(R.id.tv_sign).setOnClickListener(v -> sign());
    }

    /**
     * The parent's loadTasks calls this hook, so only the source changes. The parent's callback
     * still fills or empties the rows and ends loading.
     */
    @Override
    protected void requestTasks(ResultCallback<TaskItemVo> callback) {
        mViewModel.getEverydayTaskList(callback);
    }

    @Override
    protected void loadTasks() {
        // The super call sends the task request first; the sign info follows only for a logged-in
        // user, so a guest sees an empty strip.
        super.loadTasks();
        if (mViewModel != null && UserInfoModel.getInstance().isLogined()) {
            loadSignInfo();
        }
    }

    private void loadSignInfo() {
        mViewModel.getSignInfo(new ResultCallback<TaskSignInfoV2Vo>() {
            @Override
            public void onSuccess(TaskSignInfoV2Vo data) {
                // A null response, a not-OK state or a missing data or sign list leaves the strip
                // as it was, with no message.
                if (data != null && data.isStateOK() && data.getData() != null && data.getData().getSign_list() != null) {
                    signAdapter.setDatas(data.getData().getSign_list());
                    signAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** Signs in for today, then shows the strip again. */
    private void sign() {
        // Nothing is sent unless checkLogin passes and the view model exists.
        if (!checkLogin() || mViewModel == null) {
            return;
        }
        mViewModel.sign(new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) {
                    return;
                }
                // On success only the strip reloads; the task rows are not fetched again.
                if (data.isStateOK()) {
                    ToastUtils.showSuccess(_mActivity, "签到成功");
                    loadSignInfo();
                } else {
                    ToastUtils.showError(_mActivity, data.getMsg());
                }
            }
        });
    }
}
