package com.quavizo.app.core.view.kefu;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The feedback screen, opened from the customer-service centre and the user page: its title over an empty page.
 */
public class FeedBackFragment extends BaseFragment {

    private static final String ARG_FLAG = "flag";

    /** {@code flag} is kept in the arguments; what it switches is not known yet. */
    public static FeedBackFragment newInstance(Boolean flag) {
        FeedBackFragment fragment = new FeedBackFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLAG, flag != null && flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.feedback_title));
    }
}
