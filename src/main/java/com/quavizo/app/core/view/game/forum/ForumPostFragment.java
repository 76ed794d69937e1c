package com.quavizo.app.core.view.game.forum;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The page for posting a review of one game: its title over an empty page; the game's id, icon and name are kept in
 * the arguments under "gameid", "gameicon" and "gamename".
 */
public class ForumPostFragment extends BaseFragment {

    public static ForumPostFragment newInstance(String gameId, String gameIcon, String gameName) {
        ForumPostFragment fragment = new ForumPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameId);
        bundle.putString("gameicon", gameIcon);
        bundle.putString("gamename", gameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forum_post;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.forum_post_title));
    }
}
