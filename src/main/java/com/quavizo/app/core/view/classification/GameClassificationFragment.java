package com.quavizo.app.core.view.classification;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.game.GameListFragment;
import com.zszsy.gamegh.R;

/**
 * The game classification page for one game type, opened on a tab or on one genre. Opened on a genre, it is the
 * game list of that genre ({@link GameListFragment}'s genre filter); opened on a tab, only its title shows, as nothing
 * gives the tabs a source yet.
 */
public class GameClassificationFragment extends BaseFragment {

    private static final String ARG_GAME_TYPE = "game_type";
    private static final String ARG_TAB = "tab";
    private static final String ARG_GENRE_ID = "genre_id";

    /** The classification of {@code gameType}, opened on tab {@code tab}. */
    public static GameClassificationFragment newInstance(String gameType, int tab) {
        GameClassificationFragment fragment = new GameClassificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_TYPE, gameType);
        args.putInt(ARG_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    /** The classification of {@code gameType}, opened on the genre {@code genreId}. */
    public static GameClassificationFragment newInstanceWithGenre(String gameType, String genreId) {
        GameClassificationFragment fragment = new GameClassificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GAME_TYPE, gameType);
        args.putString(ARG_GENRE_ID, genreId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_classification;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        String genreId = requireArguments().getString(ARG_GENRE_ID);
        if (genreId == null) {
            initActionBackBarAndTitle(getString(R.string.game_classification_title));
        } else if (state == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_game_list,
                            GameListFragment.newInstance("genre", getString(R.string.game_classification_title), genreId))
                    .commit();
        }
    }
}
