/*
 * Builds a review form for one game. initView fills the game header and a horizontal category
 * strip. lazyLoad fetches the categories and preselects the first. push checks the text, builds
 * the release parameters and sends them through the view model. The chosen category is held both
 * in cate_id and in each entry's click flag, and the tap handler and lazyLoad change the two
 * together.
 */
package com.quavizo.app.core.view.game.forum;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.forum.ForumCategoryVo;
import com.quavizo.app.core.view.game.forum.holder.CategoryItemHolder;
import com.quavizo.app.core.vm.game.ForumViewModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import imageloader.ImageLoader2;
import utils.ToastUtils;

/**
 * The page for posting a review of one game (a short post), the game's id, icon and name kept in the arguments under
 * "gameid", "gameicon" and "gamename": a category, a title and the text, sent as the long editor sends a post
 * (/forum.topic/release); once posted, the screen closes with RESULT_OK.
 */
public class ForumPostFragment extends BaseFragment<ForumViewModel> {

    /**
     * Only the categories a post may take; the tap handler sets and clears click flags across
     * these same entries.
     */
    private final List<ForumCategoryVo.DataBean> categoryList = new ArrayList<>();
    private BaseRecyclerAdapter categoryAdapter;
    /**
     * -1 until a category is tapped or loaded; push sends it as is, so a post made before the
     * categories arrive carries -1.
     */
    private int cate_id = -1;

    public static ForumPostFragment newInstance(String gameId, String gameIcon, String gameName) {
        ForumPostFragment fragment = new ForumPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameId);
        bundle.putString("gameicon", gameIcon);
        bundle.putString("gamename", gameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forum_post;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.forum_post_title));
        ((TextView) findViewById(R.id.tv_game_name)).setText(requireArguments().getString("gamename"));
        ImageLoader2.loadImage(_mActivity, requireArguments().getString("gameicon"), findViewById(R.id.iv_game_icon));
        RecyclerView categories = findViewById(R.id.category_recycle);
        categories.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new BaseRecyclerAdapter.Builder<>()
                .register(ForumCategoryVo.DataBean.class, new CategoryItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        categories.setAdapter(categoryAdapter);
        // Single choice: the tapped category is the post's.
        categoryAdapter.setOnItemClickListener((view, position, data) -> {
            for (ForumCategoryVo.DataBean category : categoryList) {
                // Compares by identity: exactly the tapped entry is flagged, and every other one
                // is cleared.
                category.setClick(category == data);
            }
            cate_id = ((ForumCategoryVo.DataBean) data).getCate_id();
            categoryAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_push).setOnClickListener(v -> push());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (mViewModel == null) {
            return;
        }
        // The categories a post may take (only_show 0), the first chosen.
        mViewModel.getCategoryData(new ResultCallback<ForumCategoryVo>() {
            @Override
            public void onSuccess(ForumCategoryVo result) {
                // A failed or empty answer leaves the strip empty and cate_id at -1.
                if (result == null || !result.isStateOK() || result.getData() == null) {
                    return;
                }
                for (ForumCategoryVo.DataBean category : result.getData()) {
                    if (category.getOnly_show() == 0) {
                        categoryList.add(category);
                    }
                }
                // Items are replaced only when at least one category qualifies; clearing first
                // drops whatever the adapter showed before.
                if (!categoryList.isEmpty()) {
                    categoryList.get(0).setClick(true);
                    cate_id = categoryList.get(0).getCate_id();
                    categoryAdapter.clear();
                    categoryAdapter.addItems(categoryList);
                }
            }
        });
    }

    private void push() {
        String title = ((EditText) findViewById(R.id.et_title)).getText().toString();
        String content = ((EditText) findViewById(R.id.et_content)).getText().toString();
        // Counts UTF-16 chars of the raw text, spaces included: 3 characters are rejected and 4
        // pass.
        if (content.length() <= 3) {
            ToastUtils.showWarning("正文字数至少4字");
            return;
        }
        if (content.length() > 10000) {
            ToastUtils.showWarning("正文字数最多10000字");
            return;
        }
        // The length checks run first, so a signed-out user still sees those warnings before the
        // login check.
        if (!checkLogin() || mViewModel == null) {
            return;
        }
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", requireArguments().getString("gameid"));
        // A blank title is left out of the request; a non-blank one is sent untrimmed.
        if (!title.trim().isEmpty()) {
            params.put("title", title);
        }
        // Sent as decimal text, for example "-1" when no category was ever chosen.
        params.put("cate_id", cate_id + "");
        params.put("content", content);
        // This page sends no pictures, so pic is empty, and feature is always 1 from here.
        params.put("pic", "");
        params.put("feature", "1");
        // Both callbacks call loadingComplete first, so the indicator closes on every outcome.
        loading();
        mViewModel.releaseForum(params, new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo result) {
                loadingComplete();
                // A null result closes the indicator but shows nothing and keeps the page open.
                if (result != null && result.isStateOK()) {
                    ToastUtils.showSuccess("发布成功，审核通过后显示!");
                    // Set before pop so the result is in place when the page leaves.
                    setFragmentResult(RESULT_OK, null);
                    pop();
                } else if (result != null) {
                    ToastUtils.showError(result.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a failed request the form stays filled, so the user can try again.
                loadingComplete();
                ToastUtils.showError(msg);
            }
        });
    }
}
