package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * A game's detail page: its title and the game it shows.
 */
public class GameDetailInfoFragment extends BaseFragment {

    private static final String ARG_GAME_ID = "gameid";
    private static final String ARG_GAME_TYPE = "game_type";

    public static GameDetailInfoFragment newInstance(int gameId, int gameType) {
        GameDetailInfoFragment fragment = new GameDetailInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_GAME_ID, gameId);
        args.putInt(ARG_GAME_TYPE, gameType);
        fragment.setArguments(args);
        return fragment;
    }

    public int getGameId() {
        return requireArguments().getInt(ARG_GAME_ID);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_detail_info;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_detail_title));
        ((TextView) findViewById(R.id.tv_game_id)).setText(getString(R.string.game_detail_id, getGameId()));
    }
}
