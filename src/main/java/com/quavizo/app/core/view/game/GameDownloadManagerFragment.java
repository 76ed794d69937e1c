package com.quavizo.app.core.view.game;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The download manager, opened from the user page: its title over an empty page.
 */
public class GameDownloadManagerFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_download_manager;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_download_manager_title));
    }
}
