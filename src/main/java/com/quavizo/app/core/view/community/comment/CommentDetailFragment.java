package com.quavizo.app.core.view.community.comment;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The page of one comment, opened from a message about it: its title over an empty page; the comment id is kept in
 * the arguments under "comment_id".
 */
public class CommentDetailFragment extends BaseFragment {

    public static CommentDetailFragment newInstance(int commentId) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("comment_id", commentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * As {@link #newInstance(int)}, opened from the reply at {@code position} of the comment's row (-1 for the comment
     * itself), kept under "position".
     */
    public static CommentDetailFragment newInstance(int commentId, int position) {
        CommentDetailFragment fragment = newInstance(commentId);
        fragment.requireArguments().putInt("position", position);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comment_detail;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.comment_detail_title));
    }
}
