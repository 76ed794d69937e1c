/*
 * Pages through the money card change log with BaseListFragment: onRefresh loads page 1 and
 * onLoadMore the next page, both through loadChanges. The callback appends rows and swaps in an
 * empty placeholder when the first page has nothing. In onAfter it steps page back if a later page
 * did not load, then ends the base list's loading state.
 */
package com.quavizo.app.core.view.user.provincecard;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;
import com.quavizo.app.core.view.user.provincecard.holder.ProvinceCardChangeHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.user.VipMemberViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * The money card's record screen, opened from the money card page: the signed-in user's card changes
 * (/money_card/change_log), a page at a time, one {@link ProvinceCardChangeHolder} row each.
 */
public class ProvinceCardRecordFragment extends BaseListFragment<VipMemberViewModel> {

    /**
     * 1-based page; lazyLoad and onRefresh set it to 1, and onLoadMore raises it before each
     * request.
     */
    private int page = 1;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.province_card_record_title));
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(MoneyCardChangeVo.CardChangeInfo.class, new ProvinceCardChangeHolder(_mActivity))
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
        return 12;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load goes through onRefresh, so it resets page and clears the list just as a
        // pull-to-refresh does.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadChanges();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        loadChanges();
    }

    private void loadChanges() {
        // Snapshot of the page this request is for; page itself may change before the reply
        // arrives.
        final int requestedPage = page;
        mViewModel.getMoneyCardChangeLog(page, getPageSize(), new ResultCallback<MoneyCardChangeVo>() {
            // One flag per request, set only after a successful reply and read in onAfter.
            private boolean loaded;

            @Override
            public void onSuccess(MoneyCardChangeVo vo) {
                if (vo == null || !vo.isStateOK()) {
                    ToastUtils.show(_mActivity, vo == null ? "" : vo.getMsg());
                    return;
                }
                loaded = true;
                // Only a first page clears the list; later pages are appended to what is already
                // shown.
                if (page == 1) {
                    clearData();
                    // An empty first page shows the placeholder and marks no more data, so
                    // load-more does not ask for page 2.
                    if (vo.getData() == null || vo.getData().isEmpty()) {
                        addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        setNoMoreData(true);
                        return;
                    }
                }
                appendData(vo.getData());
            }

            @Override
            public void onAfter() {
                // Undoes a failed load-more only while page still names that request: e.g. page
                // goes from 2 to 3, the reply fails, and page returns to 2 so the next load-more
                // asks for 3 again. A failed page 1 stays at 1, and if a refresh has since set
                // page back to 1 nothing is changed.
                if (!loaded && requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                // Both calls run whether or not the reply loaded.
                showSuccess();
                finishLoading();
            }
        });
    }
}
