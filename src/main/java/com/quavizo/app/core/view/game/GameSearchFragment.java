package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import kd.SpHelper;

/**
 * The game search page: the title bar over the page.
 */
public class GameSearchFragment extends BaseFragment {

    /**
     * A game picked from the search results: its name goes first in the search history (SpHelper "game_search",
     * key "search_history", newline-separated, the 10 latest).
     */
    public void onGameSelected(GameInfoVo game) {
        SpHelper history = new SpHelper("game_search");
        List<String> names = new ArrayList<>();
        names.add(game.getGamename());
        String saved = history.getString("search_history");
        if (!TextUtils.isEmpty(saved)) {
            for (String name : saved.split("\n")) {
                if (!names.contains(name) && names.size() < 10) {
                    names.add(name);
                }
            }
        }
        history.putString("search_history", TextUtils.join("\n", names));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_search;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_search_title));
    }
}
