/*
 * A list page of tasks on BaseListFragment. Its adapter draws task rows with TaskListItemHolder
 * and the empty marker with EmptyItemHolder, and tags itself so the rows can call
 * onTaskStatusClick. loadTasks is the single load path: it runs on lazy load, on pull refresh and
 * after a reward is taken. It asks requestTasks, which a subclass can override, and each OK
 * response replaces every row.
 */
package com.quavizo.app.core.view.community.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.community.task.holder.TaskListItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * The newbie tasks: one row per task with its points and status; a finished task's button takes its reward, after
 * which the list reloads. A subclass loads another list of tasks ({@link #requestTasks}).
 */
public class NewbieTaskListFragment extends BaseListFragment<CommunityViewModel> {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The R.id.tag_fragment tag lets the row holders reach this fragment, for example to call
        // onTaskStatusClick.
        return new BaseRecyclerAdapter.Builder<>()
                .register(TaskItemVo.DataBean.class, new TaskListItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.newbie_task_title));
        // Each response is the whole list, so there is no paging.
        enableLoadMore(false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadTasks();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadTasks();
    }

    /** Asks for this list's tasks: the newbie tasks. */
    protected void requestTasks(ResultCallback<TaskItemVo> callback) {
        // DailyTaskFragment overrides this with the everyday list; loadTasks only sees the
        // callback.
        mViewModel.getNewbieTaskList(callback);
    }

    protected void loadTasks() {
        // Without a view model no request is sent.
        if (mViewModel == null) {
            return;
        }
        requestTasks(new ResultCallback<TaskItemVo>() {
            @Override
            public void onSuccess(TaskItemVo data) {
                if (data == null) {
                    return;
                }
                // A not-OK state keeps the old rows and shows the server's message.
                if (!data.isStateOK()) {
                    ToastUtils.show(_mActivity, data.getMsg());
                    return;
                }
                // The rows are cleared only after an OK response, so a failed reload never blanks
                // the list.
                clearData();
                // A null or empty list becomes a single empty-data row, so the page is not left
                // blank.
                if (data.getData() == null || data.getData().isEmpty()) {
                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                } else {
                    appendData(data.getData());
                }
                notifyAdapterChanged();
            }

            // Ends loading here and not in onSuccess, so that onSuccess's early returns do not
            // skip it.
            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                finishLoading();
            }
        });
    }

    /** A task's status button: a finished task's reward is taken; the others say what is left to do. */
    public void onTaskStatusClick(TaskItemVo.DataBean task) {
        // The constant is compared first, so a null status matches neither branch. A null status,
        // or any status other than "no_finish" and "finish", does nothing.
        if ("no_finish".equals(task.getStatus())) {
            ToastUtils.show(_mActivity, "完成任务后即可领取奖励");
        } else if ("finish".equals(task.getStatus()) && checkLogin() && mViewModel != null) {
            mViewModel.getTaskReward(task.getId(), new ResultCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data == null) {
                        return;
                    }
                    if (data.isStateOK()) {
                        ToastUtils.showSuccess(_mActivity, "领取成功");
                        // After a reward the whole list reloads, so the row shows its new status.
                        loadTasks();
                    } else {
                        ToastUtils.showError(_mActivity, data.getMsg());
                    }
                }
            });
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
