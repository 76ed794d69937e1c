package com.quavizo.app.core.view.refund;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The refund page, opened from a game's refund row: its title over an empty page.
 */
public class RefundMainFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_refund_main;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.refund_main_title));
    }
}
