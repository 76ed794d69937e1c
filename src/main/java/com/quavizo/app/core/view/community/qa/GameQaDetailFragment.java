package com.quavizo.app.core.view.community.qa;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The page of one question about a game and its answers, opened from a message about it: its title over an empty
 * page; the question id is kept in the arguments under "question_id".
 */
public class GameQaDetailFragment extends BaseFragment {

    public static GameQaDetailFragment newInstance(int questionId) {
        GameQaDetailFragment fragment = new GameQaDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("question_id", questionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_qa_detail;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.game_qa_detail_title));
    }
}
