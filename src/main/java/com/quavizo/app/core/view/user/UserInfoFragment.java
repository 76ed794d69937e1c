package com.quavizo.app.core.view.user;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The signed-in user's profile screen, opened from the user page's nickname, settings icon, edit and real-name links: its title over an empty page.
 */
public class UserInfoFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.user_info_title));
    }
}
