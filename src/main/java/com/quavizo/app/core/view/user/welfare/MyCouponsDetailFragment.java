/*
 * Shows one coupon's balance, title and expiry, taken from the fragment arguments, above a paged
 * list of that coupon's usage details loaded through the view model. Pull-to-refresh, lazy loading
 * and state refresh all restart at page 1, and load-more moves to the next page. A pageIndex of -1
 * marks that the last page has arrived. A failed load-more rolls the page number back so that the
 * same page is requested again.
 */
package com.quavizo.app.core.view.user.welfare;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.NewCouponsDetailItemHolder;
import com.quavizo.app.core.vm.user.welfare.MyCouponsListViewModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import callback.ResultCallback;

import utils.ToastUtils;

/**
 * Hosts the coupon header and a list that can be refreshed and paged.
 */
public class MyCouponsDetailFragment extends BaseFragment<MyCouponsListViewModel> {

    private BaseRecyclerAdapter adapter;
    private XRecyclerView recyclerView;
    private TextView tvCouponPrice;
    private TextView tvCouponName;
    private TextView tvCouponExpiry;

    /**
     * Read from the "item" argument in initView, and used both for the header and as the id passed
     * with every detail request.
     */
    private UserCombineVo.CombineBean couponBean;

    /**
     * Next page to request, starting at 1, or -1 once a short or empty page shows there is nothing
     * more.
     */
    private int pageIndex = 1;

    /**
     * Stores the coupon as a Serializable under "item", which initView reads back.
     */
    public static MyCouponsDetailFragment newInstance(UserCombineVo.CombineBean item) {
        MyCouponsDetailFragment fragment = new MyCouponsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_detail_new;
    }

    @Override
    protected String getUmengPageName() {
        return "我的代金券";
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            couponBean = (UserCombineVo.CombineBean) getArguments().getSerializable("item");
        }
        initActionBackBarAndTitle("使用详情", true);
        tvCouponPrice = (TextView) findViewById(R.id.tv_coupon_price);
        tvCouponName = (TextView) findViewById(R.id.tv_coupon_name);
        tvCouponExpiry = (TextView) findViewById(R.id.tv_coupon_expiry);
        // Drops a ".00" suffix from whole amounts, so "12.00" shows as "12" while "12.50" stays as
        // it is.
        if (couponBean.getBalance().contains(".00")) {
            tvCouponPrice.setText(couponBean.getBalance().replace(".00", ""));
        } else {
            tvCouponPrice.setText(couponBean.getBalance());
        }
        tvCouponName.setText(couponBean.getTitle());
        tvCouponExpiry.setText(couponBean.getExpiry());


        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Maps each item class to the holder that draws it. The detail rows and the empty
        // placeholder use separate holders.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .register(MyCouponDetailVo.DataBean.class, new NewCouponsDetailItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                requestCouponDetails();
            }

            @Override
            public void onLoadMore() {
                // The -1 end marker stops further requests.
                if (pageIndex < 0) {
                    return;
                }
                pageIndex++;
                requestCouponDetails();
            }
        });

        recyclerView.setRefreshTimeVisible(true);

    }

    private void requestCouponDetails() {
        if (mViewModel != null) {
            // Keeps the page this request was made for, so onAfter can tell whether the shared
            // pageIndex has moved since.
            final int requestedPage = pageIndex;
            mViewModel.getCouponDetailList(pageIndex, couponBean.getId(), new ResultCallback<MyCouponDetailVo>() {
                // Set only when the response reports an OK state. It is scoped to this one
                // request.
                private boolean loaded;

                @Override
                public void onSuccess(MyCouponDetailVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            loaded = true;

                            if (vo.getData() != null && vo.getData() != null) {

                                // Page 1 replaces the list, and later pages are added to its end.
                                if (pageIndex == 1) {
                                    adapter.clear();
                                    adapter.setDatas(vo.getData());
                                } else {
                                    adapter.addItems(vo.getData());
                                }

                                // fewer than a full page of 12 means there is nothing more to load
                                if (vo.getData().size() < 12) {
                                    pageIndex = -1;
                                    recyclerView.setNoMore(true);
                                }
                                adapter.notifyDataSetChanged();

                            } else {
                                // An empty first page shows the placeholder item. An empty later
                                // page ends paging.
                                if (pageIndex == 1) {
                                    adapter.clear();
                                    adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                } else {
                                    pageIndex = -1;
                                    recyclerView.setNoMore(true);
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Shows the server message, and loaded stays false so that onAfter can
                            // roll back.
                            ToastUtils.show(_mActivity, vo.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Runs after the request is handled. Both completion calls are made because
                    // either gesture may have started the request.
                    showSuccess();
                    // Example: a load-more for page 3 fails while pageIndex is still 3, so it
                    // drops to 2 and the next load-more asks for 3 again. If a refresh has since
                    // set pageIndex to 1, the values no longer match and nothing changes.
                    if (!loaded && requestedPage > 1 && pageIndex == requestedPage) {
                        pageIndex--;
                    }
                    if (recyclerView != null) {
                        recyclerView.refreshComplete();
                        recyclerView.loadMoreComplete();
                    }
                }
            });
        }
    }


    @Override
    public Object getStateEventKey() {
        // Identifies this screen's load state to the base fragment.
        return StateEventKeys.COUPON_DETAIL;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        initData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        initData();
    }

    /**
     * Resets paging before loading. Both lazyLoad and onStateRefresh use it.
     */
    private void initData() {
        pageIndex = 1;
        requestCouponDetails();
    }
}
