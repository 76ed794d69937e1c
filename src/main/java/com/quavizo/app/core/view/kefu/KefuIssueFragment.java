package com.quavizo.app.core.view.kefu;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The questions of one question type of the customer-service centre: the type's name as the title, over an
 * empty page.
 */
public class KefuIssueFragment extends BaseFragment {

    private static final String ARG_ID = "id";
    private static final String ARG_NAME = "name";

    public static KefuIssueFragment newInstance(int id, String name) {
        KefuIssueFragment fragment = new KefuIssueFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_kefu_issue;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(requireArguments().getString(ARG_NAME));
    }
}
