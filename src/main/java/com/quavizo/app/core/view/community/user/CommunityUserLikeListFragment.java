/*
 * Shows the forum posts a user has liked as a paged two-column staggered grid, and removes a post
 * from the grid when its like is toggled off. The user id comes from the "uid" argument written by
 * newInstance and read in initView before the base view setup. lazyLoad, refresh and state refresh
 * all reload from page 1 through initData, while load-more advances currentPage and calls
 * loadData. The getUserLikeList callback replaces rows for page 1 and appends them for later
 * pages. It adds an empty or no-more placeholder when a page is empty and sets currentPage to -1
 * after an empty later page. unlike works apart from paging and edits the adapter's current rows
 * directly.
 */
package com.quavizo.app.core.view.community.user;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.forum.ForumListVo;
import com.quavizo.app.core.data.model.forum.ForumReplyTopLikeVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.community.user.holder.CommunityForumItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.community.CommunityViewModel;
import com.zszsy.gamegh.R;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

public class CommunityUserLikeListFragment extends BaseListFragment<CommunityViewModel> {

    /**
     * Page being requested, starting at 1; -1 marks the end after an empty later page, until
     * initData sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Rows per page, also returned by getPageSize; a page with fewer rows than this is treated as
     * the last.
     */
    private int pageCount = 12;

    private int userId;

    /**
     * Going back to page 1 makes the next success replace all rows instead of appending them.
     */
    private void initData() {
        currentPage = 1;
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new TreeMap<>();
        params.clear();
        params.put("page", String.valueOf(currentPage));
        params.put("pagecount", String.valueOf(pageCount));

        if (null != mViewModel) {
            mViewModel.getUserLikeList(userId, currentPage, pageCount, new ResultCallback<ForumListVo>() {

                @Override
                public void onSuccess(ForumListVo data) {
                    // The content state is shown before any checks, so it appears for null or
                    // non-OK responses too.
                    showSuccess();
                    if (null != data) {
                        if (data.isStateOK()) {
                            if (null != data.getData() && !data.getData().isEmpty()) {
                                // Page 1 replaces every row, including an earlier placeholder, and
                                // later pages append. For example, a 5-row page 2 with 12 per page
                                // appends 5 rows and turns on the end footer.
                                if (currentPage == 1) {
                                    adapter.setDatas(data.getData());
                                } else {
                                    adapter.addItems(data.getData());
                                }
                                //数据量小于pageCount则显示到底提示
                                if (data.getData().size() < pageCount) {
                                    recyclerView.setNoMore(true);
                                }
                            } else {
                                // An empty first page shows one empty-data placeholder. An empty
                                // later page appends a no-more row and sets currentPage to -1,
                                // which onLoadMore checks before requesting.
                                if (currentPage == 1) {
                                    adapter.clear();
                                    adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                } else {
                                    currentPage = -1;
                                    adapter.addItem(new NoMoreDataVo());
                                }
                                //最后一页
                                recyclerView.setNoMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-OK state changes no rows and only shows the server message.
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    // Refresh and load-more indicators are ended here, not in onSuccess or
                    // onFailure.
                    super.onAfter();
                    finishLoading();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    showSuccess();
                    // A failed later page is requested again on the next load-more.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
            });
        }
    }

    /**
     * The page is raised first, so a later failure can lower it back. Page 3 failing returns
     * currentPage to 2.
     */
    private void loadNextPage() {
        currentPage++;
        loadData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        initData();
    }

    public static CommunityUserLikeListFragment newInstance(int uid) {
        CommunityUserLikeListFragment fragment = new CommunityUserLikeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isSetImmersiveStatusBar() {
        return false;
    }

    @Override
    public int getPageSize() {
        return pageCount;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two vertical columns in a staggered grid, so liked posts of different heights pack
        // without aligning into rows.
        return new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The parent fragment is used when present, which must be a BaseFragment for the cast.
        // Otherwise this fragment is used.
        BaseFragment topFragment = (getParentFragment() == null) ? this : (BaseFragment) getParentFragment();
        // Liked posts arrive as ForumListVo.DataBean rows and use CommunityForumItemHolder.
        // EmptyDataVo and NoMoreDataVo rows are the placeholders added by the load callback.
        return new BaseRecyclerAdapter.Builder<>()
                .register(ForumListVo.DataBean.class, new CommunityForumItemHolder(_mActivity, true))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, topFragment)
                .putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // userId stays 0 when no arguments were set.
            userId = getArguments().getInt("uid");
        }
        super.initView(savedInstanceState);
        // A light grey background shows around and between the grid items.
        setContentBackgroundColor(Color.parseColor("#F5F5F5"));
        // The RecyclerView's layout params must be LinearLayout params for this cast. The 3dp left
        // and right margins keep both columns off the screen edges.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(DisplayUtils.dip2px(_mActivity, 3f), 0, DisplayUtils.dip2px(_mActivity, 3f), 0);
        recyclerView.setLayoutParams(layoutParams);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative page means an empty later page already came back, so nothing more is
        // requested until a refresh.
        if (currentPage < 0) {
            return;
        }
        loadNextPage();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * The post's tid is sent to toggleTopLike. The row is removed only when the server reports the
     * operation as "cancel", so a toggle that likes the post again leaves the grid unchanged.
     */
    public void unlike(final ForumListVo.DataBean item){
        if (null != mViewModel) {
            Map<String, String> params = new TreeMap<>();
            params.put("tid", String.valueOf(item.getTid()));
            mViewModel.toggleTopLike(params, new ResultCallback<ForumReplyTopLikeVo>() {
                @Override
                public void onBefore() {

                }

                @Override
                public void onSuccess(ForumReplyTopLikeVo data) {
                    if (data.isStateOK() && data.getData() != null) {
                        if ("cancel".equals(data.getData().getOperation())) {
                            adapter.removeItem(item);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-OK state or missing payload leaves the row in place and shows the
                        // server message.
                        ToastUtils.show(_mActivity, data.getMsg());
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onAfter() {

                }
            });
        }
    }
}
