package com.quavizo.app.core.view.user;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The bind-phone screen, opened from the user page for a user with no phone: its title over an empty page.
 */
public class BindPhoneFragment extends BaseFragment {

    private static final String ARG_FLAG = "flag";
    private static final String ARG_TEXT = "text";

    /**
     * {@code flag} and {@code text} are kept in the arguments; what they carry is not known yet (the user page passes
     * false and "" for a user with no phone).
     */
    public static BindPhoneFragment newInstance(boolean flag, String text) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLAG, flag);
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.bind_phone_title));
    }
}
