package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The signed-in user's gift packs, opened from the user page and a game's gift page: its title over an empty page.
 */
public class MyCardListFragment extends BaseFragment {

    public static MyCardListFragment newInstance() {
        return new MyCardListFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_card_list;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.my_card_list_title));
    }
}
