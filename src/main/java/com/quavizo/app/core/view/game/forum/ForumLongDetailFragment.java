package com.quavizo.app.core.view.game.forum;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The page of one long forum post (an article): its title over an empty page; the post's id is kept in the
 * arguments under "tid".
 */
public class ForumLongDetailFragment extends BaseFragment {

    public static ForumLongDetailFragment newInstance(String tid) {
        ForumLongDetailFragment fragment = new ForumLongDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forum_long_detail;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.forum_detail_title));
    }
}
