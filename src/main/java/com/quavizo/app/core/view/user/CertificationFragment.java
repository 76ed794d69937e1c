package com.quavizo.app.core.view.user;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The real-name certification screen, opened before paying by a user who has given no identity: its title over an
 * empty page.
 */
public class CertificationFragment extends BaseFragment {

    public static CertificationFragment newInstance() {
        return new CertificationFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_certification;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.certification_title));
    }
}
