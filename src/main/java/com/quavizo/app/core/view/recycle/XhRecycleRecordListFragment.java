/*
 * One page field is shared by every load. lazyLoad, onRefresh and onStateRefresh reset it to 1
 * through loadFirstPage, onLoadMore advances it, and loadRecords sends it with the page size to
 * the view model through pageCallback. redeemXhAccount, which a row calls to cancel a record,
 * calls cancelRecycle and reloads from the first page when the server reports success.
 */
package com.quavizo.app.core.view.recycle;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordVo;
import com.quavizo.app.core.view.recycle.holder.XhRecycleRecordHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.recycle.RecycleViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * The user's 小号 recycle records, a page at a time; a record still pending can be cancelled from its row.
 */
public class XhRecycleRecordListFragment extends BaseListFragment<RecycleViewModel> {

    /**
     * Page numbers start at 1, the first page requested.
     */
    private int page = 1;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(XhRecycleRecordVo.class, new XhRecycleRecordHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.xh_recycle_record_title));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadFirstPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is incremented before the request, so the request asks for the next page; after
        // the first page that is 2.
        page++;
        loadRecords();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadFirstPage();
    }

    private void loadFirstPage() {
        page = 1;
        loadRecords();
    }

    private void loadRecords() {
        if (mViewModel == null) {
            return;
        }
        // pageCallback gets the page as a supplier, read when it runs. The last lambda takes one
        // off page, so once it has run the next onLoadMore asks for the same number again: 3
        // becomes 2, then 3.
        mViewModel.getRecycleRecordList(page, getPageSize(),
                pageCallback(() -> page, XhRecycleRecordListVo::getData, () -> page--));
    }

    /** Cancels the recycling of {@code record}; the list is loaded again once that is done. */
    public void redeemXhAccount(XhRecycleRecordVo record) {
        // A missing view model or a null record skips the call with no message.
        if (mViewModel == null || record == null) {
            return;
        }
        mViewModel.cancelRecycle(record.getId(), new ResultCallback<BaseVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                loading();
            }

            @Override
            public void onSuccess(BaseVo result) {
                // A null result ends quietly; the indicator is still dismissed in onAfter.
                if (result == null) {
                    return;
                }
                if (result.isStateOK()) {
                    ToastUtils.showSuccess(_mActivity, getString(R.string.xh_recycle_cancelled));
                    // The list reloads from page 1 instead of editing the row, so it shows the
                    // record's state as the server now reports it.
                    loadFirstPage();
                } else {
                    ToastUtils.showError(_mActivity, result.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtils.showError(_mActivity, msg);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }
        });
    }
}
