package com.quavizo.app.core.view.community.task;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The daily tasks (points for each task done), opened from the user page and the VIP page: its title over an empty page.
 */
public class DailyTaskFragment extends BaseFragment {

    public static DailyTaskFragment newInstance() {
        return new DailyTaskFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_daily_task;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.daily_task_title));
    }
}
