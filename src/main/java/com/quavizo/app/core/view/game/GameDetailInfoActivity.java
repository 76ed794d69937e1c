package com.quavizo.app.core.view.game;

import android.os.Bundle;

import com.quavizo.app.base.BaseActivity;
import com.zszsy.gamegh.R;

/**
 * A game's detail page as an activity of its own: hosts {@link GameDetailInfoFragment} for the game in the extras
 * "gameid" and "game_type".
 */
public class GameDetailInfoActivity extends BaseActivity<Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            loadRootFragment(R.id.content, GameDetailInfoFragment.newInstance(
                    getIntent().getIntExtra("gameid", 0), getIntent().getIntExtra("game_type", 0)));
        }
    }
}
