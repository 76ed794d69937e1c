/*
 * Shows a paged list of the user's cards and coupons under four tabs, selected by the couponType
 * values "cash_card", "usable", "used" and "expiry". The "tab" argument or a tab click sets
 * couponType and restyles the tab strip through updateTabStyles. A click also calls initData,
 * which resets paging and starts loadCoupons. The first list load comes from lazyLoad through
 * loadStats, which fills the tab counts and then calls initData. The callbacks in loadCoupons
 * share pageNumber, listName, offset and loadGeneration with the refresh and load-more listeners,
 * so a stale or failed response must leave that paging state as it was.
 */
package com.quavizo.app.core.view.user.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.CashCardEmptyVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;
import com.quavizo.app.core.data.model.welfare.MyCouponTitleVo;
import com.quavizo.app.core.data.model.welfare.RechargeEmptyVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.data.model.welfare.UserCombineVo2;
import com.quavizo.app.core.data.model.welfare.UserCombineVoV2;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.welfare.holder.CashCardEmptyHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.MyCouponsTitleHolder;
import com.quavizo.app.core.view.user.welfare.holder.NewCouponsItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.RechargeEmptyHolder;
import com.quavizo.app.core.vm.user.welfare.MyCouponsListViewModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import utils.ToastUtils;

public class NewMyCouponsListFragment extends BaseFragment<MyCouponsListViewModel> {

    private XRecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;

    /**
     * Read from the "tab" argument in initView: 0 to 3 pick cash_card, usable, used or expiry, and
     * any other value falls back to cash_card.
     */
    private int tabIndex;
    private ConstraintLayout cashCardLayout, gameCouponLayout, mallCouponLayout, historyCouponLayout;
    private TextView cashCardName, cashCardTips, gameCouponName, gameCouponTips, mallCouponName, historyCouponName;
    private View gameCouponIndicator, cashCardIndicator, mallCouponIndicator, historyCouponIndicator;
    private TextView tipsText;

    // -1 means the last page has been loaded
    private int pageNumber = 1;
    /**
     * Decides both which request loadCoupons sends and which tab updateTabStyles highlights, so it
     * must hold one of the four known values.
     */
    public String couponType = "usable";
    /**
     * Together with offset, this is the cursor that only the used/expiry request reads back from
     * its response; initData and pull-to-refresh reset both to their starting values "" and -1.
     */
    private String listName = "";
    private int offset = -1;

    /**
     * Stores the tab index under "tab"; initView reads it with a default of 0, so a missing
     * argument opens the cash card tab.
     */
    public static NewMyCouponsListFragment newInstance(int tab) {
        NewMyCouponsListFragment fragment = new NewMyCouponsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getUmengPageName() {
        return "我的卡券";
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coupon_list_new;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.EVENT_KEY_COUPON_LIST;
    }

    /**
     * Only wires views and picks the starting tab here; no list request is sent until lazyLoad's
     * stats call succeeds and calls initData.
     */
    @Override
    public void initView(Bundle state) {
        super.initView(state);

        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tab", 0);
        }

        initActionBackBarAndTitle("我的卡券", true);

        this.recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Each registered item class is paired with its own holder, so the same adapter can show
        // coupon rows, titles and the three kinds of empty placeholder that loadCoupons inserts.
        this.adapter = new BaseRecyclerAdapter.Builder<>()
                .register(UserCombineVo.CombineBean.class, new NewCouponsItemHolder(_mActivity))
                .register(MyCouponTitleVo.class, new MyCouponsTitleHolder(_mActivity))
                .register(RechargeEmptyVo.class, new RechargeEmptyHolder(_mActivity))
                .register(CashCardEmptyVo.class, new CashCardEmptyHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh restarts at page 1 with a fresh cursor but, unlike initData, leaves
        // loadGeneration unchanged, so a response still in flight for the current tab is still
        // applied.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                listName = "";
                offset = -1;
                loadCoupons();
            }

            @Override
            public void onLoadMore() {
                // A negative pageNumber is the end marker set by loadCoupons, so load-more does
                // nothing until a refresh or initData sets it back to 1.
                if (pageNumber < 0) {
                    return;
                }
                // The page is advanced before the request; if the request is not accepted, onAfter
                // in loadCoupons steps it back, so the next load-more asks for the same page
                // again.
                pageNumber++;
                loadCoupons();
            }
        });

        recyclerView.setRefreshTimeVisible(true);

        cashCardLayout = (ConstraintLayout) findViewById(R.id.cl_cash_card);
        gameCouponLayout = (ConstraintLayout) findViewById(R.id.cl_game_coupon);
        mallCouponLayout = (ConstraintLayout) findViewById(R.id.cl_mall_coupon);
        historyCouponLayout = (ConstraintLayout) findViewById(R.id.cl_history_coupon);
        gameCouponName = (TextView) findViewById(R.id.tv_game_coupon_name);
        cashCardName = (TextView) findViewById(R.id.tv_cash_card_name);
        cashCardTips = (TextView) findViewById(R.id.tv_cash_card_tips);
        gameCouponTips = (TextView) findViewById(R.id.tv_game_coupon_tips);
        gameCouponIndicator = findViewById(R.id.view_game_coupon);
        cashCardIndicator = findViewById(R.id.view_cash_card);
        mallCouponName = (TextView) findViewById(R.id.tv_mall_coupon_name);
        mallCouponIndicator = findViewById(R.id.view_mall_coupon);
        historyCouponName = (TextView) findViewById(R.id.tv_history_coupon_name);
        historyCouponIndicator = findViewById(R.id.view_history_coupon);
        tipsText = (TextView) findViewById(R.id.tv_tips);

        // Each tab click maps one layout to one type: cash card layout to "cash_card", game coupon
        // layout to "usable", mall coupon layout to "used" and history coupon layout to "expiry".
        cashCardLayout.setOnClickListener(v -> {
            couponType = "cash_card";
            updateTabStyles();
            // initData bumps loadGeneration, so any reply still pending for the previous tab is
            // dropped rather than written into this tab's list.
            initData();
        });

        gameCouponLayout.setOnClickListener(v -> {
            couponType = "usable";
            updateTabStyles();
            initData();
        });

        mallCouponLayout.setOnClickListener(v -> {
            couponType = "used";
            updateTabStyles();
            initData();
        });

        historyCouponLayout.setOnClickListener(v -> {
            couponType = "expiry";
            updateTabStyles();
            initData();
        });

        findViewById(R.id.tv_instruction).setOnClickListener(v -> {
            BrowserActivity.start(_mActivity, "https://www.coupon-help.example/introduce/coupon_illustrate", false, false);
        });

        // Only styles the chosen tab; the list for it is loaded later by loadStats. For example,
        // tab 2 sets "used" and highlights the mall coupon labels.
        if (tabIndex == 0) {
            couponType = "cash_card";
            updateTabStyles();
        } else if (tabIndex == 1) {
            couponType = "usable";
            updateTabStyles();
        } else if (tabIndex == 2) {
            couponType = "used";
            updateTabStyles();
        } else if (tabIndex == 3) {
            couponType = "expiry";
            updateTabStyles();
        } else {
            couponType = "cash_card";
            updateTabStyles();
        }
    }

    /**
     * Gives the selected tab dark text (#232323) and its indicator, greys the other tabs
     * (#999999), hides their indicators and sets the tip line for that tab. A couponType outside
     * the four values leaves every view unchanged.
     */
    private void updateTabStyles() {
        if (couponType.equals("cash_card")) {
            cashCardName.setTextColor(Color.parseColor("#232323"));
            cashCardTips.setTextColor(Color.parseColor("#232323"));
            gameCouponName.setTextColor(Color.parseColor("#999999"));
            gameCouponTips.setTextColor(Color.parseColor("#999999"));
            mallCouponName.setTextColor(Color.parseColor("#999999"));
            historyCouponName.setTextColor(Color.parseColor("#999999"));

            cashCardIndicator.setVisibility(View.VISIBLE);
            gameCouponIndicator.setVisibility(View.GONE);
            mallCouponIndicator.setVisibility(View.GONE);
            historyCouponIndicator.setVisibility(View.GONE);

            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("* 平台卡为特殊代金道具，支持多次拆分抵扣充值");

        } else if (couponType.equals("usable")) {
            gameCouponName.setTextColor(Color.parseColor("#232323"));
            gameCouponTips.setTextColor(Color.parseColor("#232323"));
            mallCouponName.setTextColor(Color.parseColor("#999999"));
            historyCouponName.setTextColor(Color.parseColor("#999999"));
            cashCardTips.setTextColor(Color.parseColor("#999999"));
            cashCardName.setTextColor(Color.parseColor("#999999"));

            gameCouponIndicator.setVisibility(View.VISIBLE);
            cashCardIndicator.setVisibility(View.GONE);
            mallCouponIndicator.setVisibility(View.GONE);
            historyCouponIndicator.setVisibility(View.GONE);

            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("* 一张代金券仅限用于一笔订单，不叠加不拆分不结余");

        } else if (couponType.equals("used")) {
            cashCardTips.setTextColor(Color.parseColor("#999999"));
            cashCardName.setTextColor(Color.parseColor("#999999"));
            gameCouponName.setTextColor(Color.parseColor("#999999"));
            gameCouponTips.setTextColor(Color.parseColor("#999999"));
            mallCouponName.setTextColor(Color.parseColor("#232323"));
            historyCouponName.setTextColor(Color.parseColor("#999999"));

            gameCouponIndicator.setVisibility(View.GONE);
            cashCardIndicator.setVisibility(View.GONE);
            mallCouponIndicator.setVisibility(View.VISIBLE);
            historyCouponIndicator.setVisibility(View.GONE);

            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("* 仅展示近期使用的代金券数据");

        } else if (couponType.equals("expiry")) {
            gameCouponName.setTextColor(Color.parseColor("#999999"));
            gameCouponTips.setTextColor(Color.parseColor("#999999"));
            mallCouponName.setTextColor(Color.parseColor("#999999"));
            cashCardTips.setTextColor(Color.parseColor("#999999"));
            cashCardName.setTextColor(Color.parseColor("#999999"));
            historyCouponName.setTextColor(Color.parseColor("#232323"));

            gameCouponIndicator.setVisibility(View.GONE);
            mallCouponIndicator.setVisibility(View.GONE);
            cashCardIndicator.setVisibility(View.GONE);
            historyCouponIndicator.setVisibility(View.VISIBLE);

            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("* 仅展示近一月内过期的代金券数据");
        }
    }

    /**
     * Full restart for the current couponType: the generation bump invalidates pending replies,
     * and page 1 with an empty cursor makes the next successful reply replace the adapter
     * contents.
     */
    private void initData() {
        this.loadGeneration++;
        this.pageNumber = 1;
        this.listName = "";
        this.offset = -1;
        loadCoupons();
    }

    List<UserCombineVo.CombineBean> combineBeans = new ArrayList<>();
    /**
     * Filled from the stats reply in loadStats.
     */
    double cashCount = 0;
    // Bumped by initData so that responses to requests made for an earlier tab are ignored.
    private int loadGeneration = 0;

    /**
     * Sends one of three view-model requests depending on couponType. Each callback replaces the
     * list on page 1, appends on later pages and treats fewer than 12 items as the last page. For
     * example, if page 2 returns 7 rows, they are appended and pageNumber becomes -1, so load-more
     * stops.
     */
    private void loadCoupons() {
        // Captured so the callbacks can tell whether initData ran after this request was sent.
        final int generation = loadGeneration;
        // Kept separately because the callbacks read the live pageNumber field, which refresh or
        // an end marker may have changed by the time the reply arrives.
        final int requestPage = pageNumber;
        if (couponType.equals("cash_card")) {
            if (mViewModel != null) {
                mViewModel.getCashCardList(pageNumber, listName, offset, new ResultCallback<UserCombineVoV2>() {
                    // Set only when onSuccess accepts an OK reply for the current generation;
                    // onAfter relies on it to decide whether to undo the page advance.
                    private boolean loaded;

                    @Override
                    public void onSuccess(UserCombineVoV2 data) {
                        // A reply for an earlier generation would otherwise clear or append into
                        // another tab's list.
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (data != null) {
                            if (data.isStateOK()) {
                                loaded = true;
                                // This branch treats both a null list and an empty list as "no
                                // rows".
                                if (data.getData() != null && !data.getData().isEmpty()) {
                                    if (pageNumber == 1) {
                                        adapter.clear();
                                        adapter.setDatas(data.getData());
                                    } else {
                                        adapter.addItems(data.getData());
                                    }
                                    // Exactly 12 rows keeps paging open; if the following page is
                                    // then empty, the else branch below ends paging instead of
                                    // showing the placeholder, because pageNumber is past 1.
                                    if (data.getData().size() < 12) {
                                        pageNumber = -1;
                                        recyclerView.setNoMore(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // On page 1 the list is replaced by the cash card placeholder
                                    // item and paging is not marked as ended.
                                    if (pageNumber == 1) {
                                        adapter.clear();
                                        adapter.addItem(new CashCardEmptyVo());
                                    } else {
                                        pageNumber = -1;
                                        recyclerView.setNoMore(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A non-OK state keeps the current rows and only shows the server
                                // message; loaded stays false.
                                ToastUtils.show(_mActivity, data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Undoes the advance made by onLoadMore only for a later page of the
                        // current generation that was not accepted, and only if pageNumber still
                        // equals the requested page. For example, page 3 fails and pageNumber goes
                        // back to 2, but not if a refresh has already reset it to 1 or it has been
                        // set to -1.
                        if (!loaded && generation == loadGeneration && requestPage > 1 && pageNumber == requestPage) {
                            pageNumber--;
                        }
                        showSuccess();

                        // Both indicators are stopped whether the request was a refresh or a
                        // load-more, and whether or not the reply was used.
                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                        }
                    }
                });
            }
        } else if (couponType.equals("usable")) {
            if (mViewModel != null) {
                mViewModel.getUsableCouponList(pageNumber, listName, offset, new ResultCallback<UserCombineVo2>() {
                    private boolean loaded;

                    @Override
                    public void onSuccess(UserCombineVo2 data) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (data != null) {
                            if (data.isStateOK()) {
                                loaded = true;
                                // Here only a null list reaches the placeholder branch; an empty
                                // list takes this branch and, because 0 is below 12, also ends
                                // paging.
                                if (data.getData() != null) {
                                    if (pageNumber == 1) {
                                        adapter.clear();
                                        adapter.setDatas(data.getData());
                                    } else {
                                        adapter.addItems(data.getData());
                                    }
                                    if (data.getData().size() < 12) {
                                        pageNumber = -1;
                                        recyclerView.setNoMore(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Page 1 with no list shows the generic empty item; a later
                                    // page marks the end instead.
                                    if (pageNumber == 1) {
                                        adapter.clear();
                                        adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                    } else {
                                        pageNumber = -1;
                                        recyclerView.setNoMore(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.show(_mActivity, data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        if (!loaded && generation == loadGeneration && requestPage > 1 && pageNumber == requestPage) {
                            pageNumber--;
                        }
                        showSuccess();

                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                        }
                    }
                });
            }
        } else {
            if (mViewModel != null) {
                // The used and expiry tabs share this request and pass couponType through, along
                // with the cursor from the previous reply.
                mViewModel.getCouponList(pageNumber, couponType, listName, offset, new ResultCallback<UserCombineVo>() {
                    private boolean loaded;

                    @Override
                    public void onSuccess(UserCombineVo data) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (data != null) {
                            if (data.isStateOK()) {
                                loaded = true;
                                // Both the wrapper and its list must be present before the cursor
                                // is read; otherwise the empty handling below runs and the old
                                // cursor is kept.
                                if (data.getData() != null && data.getData().getList() != null) {
                                    // The name and offset from this reply are what the next
                                    // load-more sends, so they are stored before the rows are
                                    // added.
                                    listName = data.getData().getName();
                                    offset = data.getData().getOffset();
                                    if (pageNumber == 1) {
                                        adapter.clear();
                                        adapter.setDatas(data.getData().getList());
                                    } else {
                                        adapter.addItems(data.getData().getList());
                                    }
                                    // The end-of-list check counts only the rows in this reply,
                                    // not the running total in the adapter.
                                    if (data.getData().getList().size() < 12) {
                                        pageNumber = -1;
                                        recyclerView.setNoMore(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (pageNumber == 1) {
                                        adapter.clear();
                                        adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                    } else {
                                        pageNumber = -1;
                                        recyclerView.setNoMore(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.show(_mActivity, data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Same rollback rule as for the other two tabs: a failed later page is
                        // asked for again on the next load-more, while a stale or superseded
                        // request leaves pageNumber alone.
                        if (!loaded && generation == loadGeneration && requestPage > 1 && pageNumber == requestPage) {
                            pageNumber--;
                        }
                        showSuccess();

                        if (recyclerView != null) {
                            recyclerView.refreshComplete();
                            recyclerView.loadMoreComplete();
                        }
                    }
                });
            }
        }
    }

    /**
     * The first list load depends on this chain: the stats request must succeed before initData
     * runs.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadStats();
    }

    /**
     * Reloads the current tab from page 1 with a new generation.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        initData();
    }

    /**
     * Asks for the stats with the fixed type "usable" whatever tab is shown. The coupon and card
     * counts go into the tab tip texts.
     */
    private void loadStats() {
        if (mViewModel != null) {
            mViewModel.getCouponStat("usable", new ResultCallback<MyCouponStatVo>() {
                @Override
                public void onSuccess(MyCouponStatVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            gameCouponTips.setText("" + data.getData().getCoupon_count());
                            cashCardTips.setText("" + data.getData().getCard_count());
                            cashCount = data.getData().getCash_count();
                            // Only an OK stats reply starts the list load; any other state, apart
                            // from the no_login case below, leaves the list empty until a tab
                            // click, a refresh or onStateRefresh.
                            initData();
                        } else {
                            // A "no_login" state pops this fragment instead of loading the list.
                            if ("no_login".equals(data.getState())) {
                                pop();
                            }
                        }
                    }
                }
            });
        }
    }
}
