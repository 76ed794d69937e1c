package com.quavizo.app.core.view.server;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * One page of the server tab, for the games of one kind (1 BT, 2 discount, 3 H5, kept in the arguments under
 * "type"): an empty page.
 */
public class TsServerListFragment extends BaseFragment {

    public static TsServerListFragment newInstance(int type) {
        TsServerListFragment fragment = new TsServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ts_server_list;
    }
}
