/*
 * Shows a paged list of VIP coupon game entries below an inflated header, fetched through the user
 * view model. initView builds the header and margins, then calls initData, which resets pageId to
 * 1 and requests the first page; pull-to-refresh and state refresh take the same path. onLoadMore
 * advances pageId and asks for the next page unless paging has ended. The response callback either
 * replaces or appends rows, ends paging when a page comes back shorter than pageSize, and steps
 * pageId back when a later page did not load.
 */
package com.quavizo.app.core.view.user.newvip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

public class NewVipCouponListFragment extends BaseListFragment<UserViewModel> {

    private View headerView;
    // -1 marks that no further pages are available
    private int pageId = 1;
    /**
     * Each returned page is compared against this size: a page with fewer than 12 items is taken
     * as the last one.
     */
    private int pageSize = 12;
    private void initData() {
        pageId = 1;
        loadData();
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_vip_coupon_head_new, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        addHeaderView(headerView);
    }

    private void loadData() {
        if (mViewModel != null) {
            // Captures the page this request is for, so onAfter can tell whether pageId has moved
            // on, for example through a refresh, before the response arrived.
            final int requestPage = pageId;
            mViewModel.getVipCouponList(pageId, new ResultCallback<GameListVo>() {
                // Set only when the response state is OK, so a null body or a failed state leaves
                // it false and triggers the rollback in onAfter.
                private boolean loaded;

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Example: load-more raises pageId from 2 to 3 and the request does not load,
                    // so pageId returns to 2 and the next load-more asks for page 3 again. Page 1
                    // is never rolled back, and neither is a page that a refresh has already
                    // replaced.
                    if (!loaded && requestPage > 1 && pageId == requestPage) {
                        pageId--;
                    }
                    // These run after the rollback, whichever branch onSuccess took, so the
                    // loading indicators stop either way.
                    showSuccess();
                    finishLoading();
                }

                @Override
                public void onSuccess(GameListVo data) {
                    if (data == null) {
                        return;
                    }
                    if (data.isStateOK()) {
                        loaded = true;
                        if (data.getData() != null && data.getData().size() > 0) {
                            // A first page clears the old rows, including any empty placeholder,
                            // before the new rows are set. Later pages are added after the rows
                            // already shown.
                            if (pageId == 1) {
                                clearData();
                            }
                            if (pageId == 1) {
                                handleLoadedData(data.getData());
                            } else {
                                appendData(data.getData());
                            }
                            // Example: 12 items keep paging open, while 7 items set pageId to -1
                            // so that onLoadMore stops asking.
                            if (data.getData().size() < pageSize) {
                                pageId = -1;
                                setNoMoreData(true);
                            } else {
                                setNoMoreData(false);
                            }
                            notifyAdapterChanged();
                        } else {
                            // An empty first page replaces the rows with the empty placeholder. An
                            // empty later page just ends paging and leaves the loaded items in place.
                            if (pageId == 1) {
                                clearData();
                                addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_2));
                            }
                            pageId = -1;
                            setNoMoreData(true);
                            notifyAdapterChanged();
                        }
                    } else {
                        // A failed response leaves the list unchanged and only shows the server
                        // message; onAfter steps pageId back so the same page is asked again.
                        ToastUtils.show(_mActivity, data.getMsg());
                    }
                }
            });
        }
    }

    public static NewVipCouponListFragment newInstance() {
        Bundle args = new Bundle();
        NewVipCouponListFragment fragment = new NewVipCouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Maps game rows and the empty placeholder to their own holders; the fragment tag gives
        // holders a way to reach this fragment.
        return new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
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
        return pageSize;
    }


    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("游戏专属福利");
        setTitleLayout(2);
        setContentBackgroundColor(Color.parseColor("#FFFFFF"));
        initHeaderView();
        // The cast requires the list's parent to be a LinearLayout; the list then gets 20 dp
        // margins on the left and right.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(DisplayUtils.dip2px(_mActivity,20f),0,DisplayUtils.dip2px(_mActivity,20f),0);
        recyclerView.setLayoutParams(layoutParams);
        initData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A pageId of -1 means the last page was already reached, so nothing is requested until
        // initData resets it to 1.
        if (pageId < 0) return;
        pageId++;
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initData();
    }

    @Override
    protected boolean shouldShowStatusBar() {
        return true;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        initData();
    }

    @Override
    protected String getStateEventTag() {
        return null;
    }

    @Override
    public Object getStateEventKey() {
        // This key identifies this list's state events; the tag above is left null.
        return StateEventKeys.NEW_VIP_COUPON_LIST_KEY;
    }
}
