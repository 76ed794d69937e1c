package com.quavizo.app.core.view.community.integral;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The points detail (what earned and spent the user's points), opened from the VIP page: its title over an empty
 * page.
 */
public class IntegralDetailFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_integral_detail;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.integral_detail_title));
    }
}
