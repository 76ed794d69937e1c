package com.quavizo.app.core.view.bipartition;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The dual-open space (games run in the dual-open plugin), opened from the user page once the plugin is installed: its title over an empty page.
 */
public class BipartitionListFragment extends BaseFragment {

    public static BipartitionListFragment newInstance() {
        return new BipartitionListFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bipartition_list;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.bipartition_list_title));
    }
}
