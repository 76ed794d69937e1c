package com.quavizo.app.core.view.cloud_vegame;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The cloud hang-up guide, opened from the user page when the cloud service is open: its title over an empty page.
 */
public class CloudVeGuideFragment extends BaseFragment {

    public static CloudVeGuideFragment newInstance() {
        return new CloudVeGuideFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cloud_ve_guide;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.cloud_ve_guide_title));
    }
}
