/*
 * Shows a paged list of entries from ActivityViewModel.getActivityRewards, 12 per page, and opens
 * an entry's URL in BrowserActivity when it is tapped. The first load, pull-to-refresh and state
 * refresh all set page to 1 before loadData runs, while load-more increments page first.
 * handleResponse then replaces the list on page 1 and appends to it on later pages. The page field
 * is shared between these paths and the async callback, which steps it back after a failed
 * load-more.
 */
package com.quavizo.app.core.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.activity.holder.UpdataLogItemHolder;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.activity.ActivityViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;

import utils.ToastUtils;

public class UpdataLogFragment extends BaseListFragment<ActivityViewModel> {
    /**
     * Null or empty when newInstance got no title; then no status bar or title bar is set up.
     */
    private String title;
    /**
     * Copied onto every bean in handleResponse before it is appended.
     */
    private int type;
    /**
     * 1-based page of the latest request; set to -1 when a later page comes back empty.
     */
    private int page = 1;
    private int logPageSize = 12;

    @Override
    protected boolean shouldShowStatusBar() {
        return !TextUtils.isEmpty(title);
    }

    /**
     * The title is read before super.initView so it is already set while the base setup runs.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        super.initView(savedInstanceState);
        if (!TextUtils.isEmpty(title)) {
            initActionBackBarAndTitle(title);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onRecyclerViewScrolled(recyclerView, dx, dy);
                // Hide the toolbar when scrolling down, show it when scrolling up
                if (dy > 0) {
                    hideToolbar();
                }
                if (dy < 0) {
                    showToolbar();
                }
            }
        });
        setOnItemClickListener((view, position, data) -> onItemClick(view, position, data));

        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.item_updata_list_header, null);
        recyclerView.addHeaderView(headerView);

        // Loading only starts if mViewModel is already set, and showSuccess is called at once
        // rather than after the response.
        refresh();
        showSuccess();
    }

    private void loadData() {
        // Captures the page at request time so onAfter can tell whether a refresh or another load
        // changed page while the call was in flight.
        final int requestedPage = page;
        mViewModel.getActivityRewards(page, logPageSize, new ResultCallback<ActivityInfoListVo>() {
            private boolean loaded;

            @Override
            public void onSuccess(ActivityInfoListVo data) {
                // True for any non-null OK response, even an empty one; a null or failed response
                // leaves it false.
                loaded = data != null && data.isStateOK();
                handleResponse(data);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                finishLoading();
                // A failed load-more steps the page back so the next attempt requests it again.
                if (!loaded && requestedPage > 1 && page == requestedPage) {
                    // For example, a failed request for page 3 drops page to 2, so the next
                    // loadNextPage asks for 3 again; if a refresh has meanwhile set page to 1, it
                    // is left alone.
                    page--;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refresh();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        refresh();
    }

    @Override
    public int getPageSize() {
        return logPageSize;
    }

    private void loadNextPage() {
        if (mViewModel != null) {
            page++;
            loadData();
        }
    }

    private void refresh() {
        if (mViewModel != null) {
            page = 1;
            loadData();
        }
    }

    /**
     * Only entry rows open the browser; the empty placeholder row is ignored.
     */
    private void onItemClick(View view, int position, Object data) {
        if (data != null && data instanceof ActivityInfoListVo.DataBean) {
            ActivityInfoListVo.DataBean bean = (ActivityInfoListVo.DataBean) data;
            BrowserActivity.start(_mActivity, bean.getUrl());
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * Entry rows bind through UpdataLogItemHolder and the EmptyDataVo placeholder through
     * EmptyItemHolder.
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(ActivityInfoListVo.DataBean.class, new UpdataLogItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    public static UpdataLogFragment newInstance(String title) {
        UpdataLogFragment fragment = new UpdataLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty OK result shows a single placeholder on page 1 or sets page to -1 on a later page,
     * and in both cases stops load-more. A non-empty OK result replaces the list on page 1 and
     * appends otherwise; a non-OK result shows its message as a toast, and a null response changes
     * nothing.
     */
    private void handleResponse(ActivityInfoListVo data) {
        if (data != null) {
            if (data.isStateOK()) {
                if (data.getData() == null || data.getData().isEmpty()) {
                    if (page == 1) {
                        clearData();
                        addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    } else {
                        // No more pages
                        page = -1;
                    }
                    setNoMoreData(true);
                    return;
                }

                if (page == 1) {
                    clearData();
                }

                for (ActivityInfoListVo.DataBean bean : data.getData()) {
                    bean.setType(type);
                }
                appendData(data.getData());
            } else {
                ToastUtils.show(_mActivity, data.getMsg());
            }
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "更新日志";
    }
}
