package com.quavizo.app.core.view.bipartition;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * Installing a game into the dual-open space, opened from its row in the space: its title over an empty page.
 * Its arguments are the game ("gameid") and whether its download is to be started ("start_download"; false while
 * it is running).
 */
public class BipartitionInstallFragment extends BaseFragment {

    public static BipartitionInstallFragment newInstance(int gameid, boolean startDownload) {
        BipartitionInstallFragment fragment = new BipartitionInstallFragment();
        Bundle args = new Bundle();
        args.putInt("gameid", gameid);
        args.putBoolean("start_download", startDownload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bipartition_install;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.bipartition_install_title));
    }
}
