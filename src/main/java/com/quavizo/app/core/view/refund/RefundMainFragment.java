/*
 * Shows refund records in a paged list built on BaseListFragment: createAdapter and
 * createLayoutManager supply the rows, and the page field tracks which page to ask for. The first
 * load and a pull-to-refresh reset to page 1, load-more steps forward, and all three go through
 * loadRecords.
 */
package com.quavizo.app.core.view.refund;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.refund.RefundRecordListVo;
import com.quavizo.app.core.view.refund.holder.RefundRecordItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;


/**
 * The refund page, opened from a game's refund row: the signed-in user's refund records, a page at a time. Applying
 * for a refund is not offered here.
 */
public class RefundMainFragment extends BaseListFragment<GameViewModel> {

    /**
     * 1-based page number of the next request; reset by loadFirstPage and increased by onLoadMore.
     */
    private int page = 1;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(RefundRecordListVo.DataBean.class, new RefundRecordItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageSize() {
        // Twelve records per page, reported to the base list.
        return 12;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.refund_main_title));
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
        // Advances before loading so the request asks for the next page; the callback is given a
        // way to step it back.
        page++;
        loadRecords();
    }

    private void loadFirstPage() {
        page = 1;
        loadRecords();
    }

    private void loadRecords() {
        // Without a view model the load is skipped.
        if (mViewModel == null) {
            return;
        }
        // pageCallback gets the current page, how to pull the record list out of the reply, and a
        // step that undoes onLoadMore's page++ by decrementing page.
        mViewModel.getRefundRecords(page, pageCallback(() -> page, RefundRecordListVo::getData, () -> page--));
    }
}
