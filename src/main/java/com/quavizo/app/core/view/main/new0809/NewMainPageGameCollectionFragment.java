package com.quavizo.app.core.view.main.new0809;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * A home-page game collection ("合集") opened from its container: the title bar over the collection's page.
 */
public class NewMainPageGameCollectionFragment extends BaseFragment {

    private static final String ARG_SHOW_BACK = "show_back";
    private static final String ARG_CONTAINER_ID = "container_id";

    /** {@code showBack}: whether the title bar has a back button; {@code containerId}: the collection shown. */
    public static NewMainPageGameCollectionFragment newInstance(boolean showBack, int containerId) {
        NewMainPageGameCollectionFragment fragment = new NewMainPageGameCollectionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_BACK, showBack);
        args.putInt(ARG_CONTAINER_ID, containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_collection;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_collection_title),
                requireArguments().getBoolean(ARG_SHOW_BACK));
    }
}
