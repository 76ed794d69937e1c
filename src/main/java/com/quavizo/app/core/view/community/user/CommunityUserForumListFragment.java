/*
 * Shows one user's forum posts in a two-column staggered grid, fetched through the view model 12
 * posts per page. initData starts again from page 1 and loadNextPage moves forward a page, and
 * both go through loadForumList. The response callback replaces the list or appends to it, and it
 * adds an empty placeholder or a no-more footer when a page comes back empty. The page field is
 * shared state: failures roll it back, and -1 marks the end, which stops onLoadMore. Loads start
 * from lazyLoad, pull-to-refresh, state refresh and event code 50005.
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

import event.EventMessage;

/**
 * @Description: 社区 - 帖子列表
 */
public class CommunityUserForumListFragment extends BaseListFragment<CommunityViewModel> {

    /**
     * Pages start at 1. The value becomes -1 after a later page comes back empty, and only
     * initData resets it.
     */
    private int page = 1;
    /**
     * This is also returned from getPageSize. A page with fewer items than this marks the end of
     * the list.
     */
    private int pageCount = 12;
    /**
     * Read from the "uid" argument in initView; it is 0 when there are no arguments.
     */
    private int uid;


    private void initData() {
        page = 1;
        loadForumList();
    }

    private void loadNextPage() {
        page += 1;
        loadForumList();
    }

    private void loadForumList() {
        Map<String, String> map = new TreeMap<>();
        map.clear();
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        if (mViewModel != null) {
            // The callback reads page when the response arrives, so it decides between replace and
            // append by the page that was requested.
            mViewModel.getUserForumList(uid, page, pageCount, new ResultCallback<ForumListVo>() {
                @Override
                public void onSuccess(ForumListVo data) {
                    showSuccess();
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                // Page 1 replaces the list and later pages append to it. For
                                // example, if page 2 returns 7 posts, they are appended, and since
                                // 7 < 12 no more loads are asked for.
                                if (page == 1) {
                                    adapter.setDatas(data.getData());
                                } else {
                                    adapter.addItems(data.getData());
                                }
                                if (data.getData().size() < pageCount) {
                                    recyclerView.setNoMore(true);
                                }
                            } else {
                                // An empty first page clears the list and shows the placeholder.
                                // An empty later page sets page to -1 and adds a footer instead.
                                if (page == 1) {
                                    adapter.clear();
                                    adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                } else {
                                    page = -1;
                                    adapter.addItem(new NoMoreDataVo());
                                }
                                recyclerView.setNoMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Loading is ended in onAfter, not inside one of onSuccess's branches, so it
                    // does not depend on which branch ran.
                    finishLoading();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // Undoes the increment from loadNextPage. If page 3 fails, page goes back to 2
                    // and the next load-more asks for page 3 again; page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    showSuccess();
                }
            });
        }
    }

    /**
     * Stores the user id under "uid", the key initView reads.
     */
    public static CommunityUserForumListFragment newInstance(int uid) {
        CommunityUserForumListFragment fragment = new CommunityUserForumListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Uses the parent fragment when this one is nested, otherwise this fragment. The cast
        // expects any parent to be a BaseFragment.
        BaseFragment baseFragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new BaseRecyclerAdapter.Builder<>()
                .register(ForumListVo.DataBean.class, new CommunityForumItemHolder(_mActivity, false))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, baseFragment)
                .putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two vertical columns whose items can differ in height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int getPageSize() {
        return pageCount;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
        super.initView(savedInstanceState);

        // Sets a light grey background and 3dp horizontal margins around the list. The cast
        // expects the list's layout params to be LinearLayout params.
        setContentBackgroundColor(Color.parseColor("#F5F5F5"));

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
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // Event code 50005 reloads the list from page 1.
            case 50005:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative page means an empty page has already been seen, so no further request is
        // made.
        if (page < 0) {
            return;
        }
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1.
        super.onRefresh();
        initData();
    }

    @Override
    protected void onStateRefresh() {
        // State refresh also reloads from page 1.
        super.onStateRefresh();
        initData();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected boolean isSetImmersiveStatusBar() {
        return false;
    }
}
