package com.quavizo.app.core.view.recycle;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The 小号 of one game: a screen titled with the game's name, the game kept in its arguments.
 */
public class XhSettingGameFragment extends BaseFragment {

    private static final String ARG_GAMEID = "gameid";
    private static final String ARG_GAMENAME = "gamename";

    public static XhSettingGameFragment newInstance(String gameid, String gamename) {
        XhSettingGameFragment fragment = new XhSettingGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_GAMEID, gameid);
        bundle.putString(ARG_GAMENAME, gamename);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xh_setting_game;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getArguments() == null ? "" : getArguments().getString(ARG_GAMENAME, ""));
    }
}
