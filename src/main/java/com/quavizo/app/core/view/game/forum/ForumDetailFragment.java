/*
 * Shows one forum post whose id is stored in the fragment arguments. lazyLoad asks the view model
 * for the post and fills the title and content views. A tap on the like text sends the same id to
 * likeForum and relabels the text from the server's answer. Both requests build their parameters
 * through tidParams, so the arguments must carry the id before either runs. Content goes through
 * showContent, which subclasses override to render it their own way.
 */
package com.quavizo.app.core.view.game.forum;

import android.os.Bundle;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.forum.ForumDetailVo;
import com.quavizo.app.core.data.model.forum.ForumReplyTopLikeVo;
import com.quavizo.app.core.view.game.forum.tool.ClickableTextView;
import com.quavizo.app.core.vm.game.ForumViewModel;
import com.zszsy.gamegh.R;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * The page of one short forum post, its id kept in the arguments under "tid": the post's title and text
 * (/forum.topic/detail), and a like button that likes it or takes the like back.
 */
public class ForumDetailFragment extends BaseFragment<ForumViewModel> {

    /**
     * Kept so the like callback can relabel the same view that was tapped.
     */
    private TextView likeText;

    public static ForumDetailFragment newInstance(String tid) {
        return withTid(new ForumDetailFragment(), tid);
    }

    /**
     * Generic so a subclass stores the id under the same key and gets its own type back.
     */
    static <F extends ForumDetailFragment> F withTid(F fragment, String tid) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forum_detail;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.forum_detail_title));
        likeText = findViewById(R.id.tv_forum_like);
        likeText.setOnClickListener(v -> like());
    }

    /**
     * Built fresh for each request; requireArguments throws when the fragment was made without
     * arguments.
     */
    private Map<String, String> tidParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("tid", requireArguments().getString("tid"));
        return params;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Without a view model nothing is requested and the page stays as it is.
        if (mViewModel == null) {
            return;
        }
        mViewModel.getForumDetail(tidParams(), new ResultCallback<ForumDetailVo>() {
            @Override
            public void onSuccess(ForumDetailVo result) {
                // A null result is dropped silently; only a result with a failing state shows the
                // server's message.
                if (result == null) {
                    return;
                }
                if (result.isStateOK() && result.getData() != null) {
                    ((TextView) findViewById(R.id.tv_forum_title)).setText(result.getData().getTitle());
                    showContent(findViewById(R.id.tv_forum_content), result.getData().getContent());
                } else {
                    ToastUtils.showError(result.getMsg());
                }
            }
        });
    }

    /** Shows the post's text: a short post's content is plain text. */
    protected void showContent(ClickableTextView view, String content) {
        view.setText(content);
    }

    private void like() {
        // The tap does nothing when checkLogin returns false or there is no view model.
        if (!checkLogin() || mViewModel == null) {
            return;
        }
        mViewModel.likeForum(tidParams(), new ResultCallback<ForumReplyTopLikeVo>() {
            @Override
            public void onSuccess(ForumReplyTopLikeVo result) {
                if (result == null) {
                    return;
                }
                if (result.isStateOK() && result.getData() != null) {
                    // The label follows the server's answer, not the tap. An operation of "like"
                    // shows the liked label, and any other value shows the plain like label again.
                    likeText.setText("like".equals(result.getData().getOperation()) ? "已点赞" : "点赞");
                } else {
                    ToastUtils.showError(result.getMsg());
                }
            }
        });
    }
}
