package com.quavizo.app.core.view.community.integral;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The points mall, opened from the user page: its title over an empty page.
 */
public class CommunityIntegralMallFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_integral_mall;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.integral_mall_title));
    }
}
