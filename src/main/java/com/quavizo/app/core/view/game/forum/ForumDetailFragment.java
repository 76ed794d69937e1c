package com.quavizo.app.core.view.game.forum;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The page of one short forum post: its title over an empty page; the post's id is kept in the arguments under
 * "tid".
 */
public class ForumDetailFragment extends BaseFragment {

    public static ForumDetailFragment newInstance(String tid) {
        ForumDetailFragment fragment = new ForumDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forum_detail;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.forum_detail_title));
    }
}
