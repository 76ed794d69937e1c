/*
 * Shows a numbered ranking of games for the selected tab, with a horizontal tab bar built from the
 * same response. The first lazy load, pull-to-refresh, a tab click, and event 20060 while on the
 * "reserve" tab all call loadRankData, which sends selectedTabType as "type" when it is set. Each
 * successful response replaces the list, takes the selected tab from the returned type, numbers
 * the games from 1, and shows appointment rows for "reserve", game rows otherwise, or the empty
 * view. The tab adapter is created once and keeps reading the tabs of the response that created
 * it. Pull-to-refresh is enabled only while the scroll view is at the top.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.game.holder.GameRankingItemHolder;
import com.quavizo.app.core.view.main.holder.GameAppointmentTabItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;

import utils.ToastUtils;

import event.EventMessage;

public class GameNewestActivityFragment extends BaseFragment<GameViewModel> {
    /**
     * Vertical list of ranked games or appointments; hidden when a response has no games.
     */
    private RecyclerView rankingList;
    /**
     * Horizontal tab bar whose adapter is set by the first response that carries tabs.
     */
    private RecyclerView tabRecycler;
    /**
     * Shown in place of rankingList when a response has an empty or null game list.
     */
    private TextView emptyView;
    private NestedScrollView scrollView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private BaseRecyclerAdapter adapter;

    /**
     * Sent as "type". It is empty until a response or a tab click sets it, and the value "reserve"
     * also enables the reload on event 20060.
     */
    private String selectedTabType;
    /**
     * Controls whether the ll_title row is visible; newInstance always sets it to false.
     */
    private boolean showTitle;

    /**
     * Target of pull-to-refresh; reloads whichever tab is currently selected.
     */
    private void refreshData() {
        loadRankData();
    }

    private void updateRefreshEnabled() {
        // Refresh is allowed only when scrollY is 0, so pulling down in the middle of the content
        // scrolls it instead; the check runs on every scroll change.
        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    private void stopRefreshing() {
        // Does nothing if the refresh layout is absent or not currently refreshing.
        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets no "type" argument, so the first request sends no type and the response's own type
     * decides which tab is selected.
     */
    public static GameNewestActivityFragment newInstance() {
        GameNewestActivityFragment fragment = new GameNewestActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasTitle",false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_ranking_new;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_NEWEST_EVENT_KEY;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (getArguments() != null) {
            // The default "" keeps the field non-null when the key is missing; if there are no
            // arguments at all it stays null, which TextUtils.isEmpty also handles.
            selectedTabType = getArguments().getString("type", "");
            showTitle = getArguments().getBoolean("hasTitle",false);
        }

        if (showTitle){
            findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ll_title).setVisibility(View.GONE);
        }
        // Pops this fragment; the button is reachable only when the title row is visible.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            pop();
        });
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("新游");
        rankingList = findViewById(R.id.recyclerView);

        tabRecycler = findViewById(R.id.recycler_view_tab);
        emptyView = findViewById(R.id.iv_empty_bg);

        scrollView = findViewById(R.id.nestedScrollView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_3478f6, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        rankingList.setLayoutManager(layoutManager);

        adapter = new BaseRecyclerAdapter
                .Builder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(GameInfoVo.class, new GameRankingItemHolder(_mActivity, true, false))
                .register(GameAppointmentVo.class, new GameAppointmentTabItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        rankingList.setAdapter(adapter);

        // Only GameInfoVo rows open the detail page, so appointment rows shown on the "reserve"
        // tab do nothing here when tapped.
        adapter.setOnItemClickListener((holder, position, item) -> {
            if (item instanceof GameInfoVo) {
                GameInfoVo bean = (GameInfoVo) item;
                startFragment(GameDetailInfoFragment.newInstance(bean.getGameid(), bean.getGame_type()));
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(_mActivity);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecycler.setLayoutManager(llm);

        // The cast selects the NestedScrollView listener overload for the lambda.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> updateRefreshEnabled());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        loadRankData();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        int eventCode = eventMessage.getCode();
        // Code 20060 causes a reload only while the selected tab is "reserve".
        if (eventCode == 20060 && "reserve".equals(selectedTabType)) {
            loadRankData();
        }
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }

    public void loadRankData() {
        if (mViewModel != null) {

            Map<String, String> params = new HashMap<>();
            // An empty or null tab type means no "type" parameter, and the server's choice then
            // comes back in data.data.type.
            if (!TextUtils.isEmpty(selectedTabType)) {
                params.put("type", selectedTabType);
            }

            mViewModel.getRanking(params, new ResultCallback<MainGameRankDataVo>() {

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onSuccess(MainGameRankDataVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.data != null) {

                                // Clears the adapter before refilling it so each response replaces
                                // the list; if data.data is null, the list is left as it was.
                                adapter.clear();

                                //初始化标签数据
                                List<MainGameRankDataVo.TabBean> tabs = data.data.tabs;
                                if (tabs != null && tabs.size() > 0) {
                                    for (int i = 0; i < data.data.tabs.size(); i++) {
                                        // data.data.type must not be null here. The matching tab
                                        // is flagged and becomes selectedTabType; if no tab
                                        // matches, nothing is flagged and the previous selection
                                        // is kept.
                                        if (data.data.type.equals(data.data.tabs.get(i).type)) {//上一次选中项
                                            data.data.tabs.get(i).isLabelSelect = true;
                                            selectedTabType = data.data.type;
                                        }
                                    }
                                }

                                //设置排名
                                List<GameInfoVo> list = data.data.list;
                                if (list == null || list.isEmpty()) {
                                    rankingList.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    rankingList.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    // Example: three games get indexPosition 1, 2 and 3 in
                                    // response order; this happens before the reserve branch, so
                                    // numbering is set even when appointments are shown.
                                    int position = 1;
                                    for (GameInfoVo vo : data.data.list) {
                                        vo.setIndexPosition(position);
                                        position ++;
                                    }

                                    //预约游戏处理
                                    if ("reserve".equals(data.data.type)){
                                        // Each game becomes one appointment row through
                                        // getGameAppointmentVo, in the same order.
                                        List<GameAppointmentVo> appointments = new ArrayList<>();
                                        for (int i = 0; i < data.data.list.size(); i++) {
                                            appointments.add(data.data.list.get(i).getGameAppointmentVo());
                                        }
                                        adapter.addItems(appointments);
                                    }else {
                                        adapter.addItems(data.data.list);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // Returns to the top after each load so the new list starts at its
                                // first row; the scroll change also lets updateRefreshEnabled
                                // re-enable pull-to-refresh.
                                scrollView.scrollTo(0, 0);
                                scrollView.smoothScrollTo(0, 0);

                                //开始设置标签数据
                                if (tabRecycler.getAdapter() == null && data.data.tabs != null) {
                                    // Created only while the tab bar has no adapter. The anonymous
                                    // adapter captures this response's data, so later responses do
                                    // not change the tabs it shows or their isLabelSelect flags.
                                    tabRecycler.setAdapter(new RecyclerView.Adapter() {
                                        @NonNull
                                        @Override
                                        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                            return new TabViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_main_game_list_tab_item, parent, false));
                                        }

                                        @Override
                                        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                            TabViewHolder tabViewHolder = (TabViewHolder) holder;
                                            tabViewHolder.titleView.setText(data.data.tabs.get(position).label);
                                            // The selected tab is drawn bold with the highlighted
                                            // color and background, and all others use the plain
                                            // style.
                                            if (data.data.tabs.get(position).isLabelSelect) {
                                                tabViewHolder.titleView.setTextColor(Color.parseColor("#4E76FF"));
                                                tabViewHolder.titleView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                                                tabViewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                            } else {
                                                tabViewHolder.titleView.setTextColor(Color.parseColor("#666666"));
                                                tabViewHolder.titleView.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                                                tabViewHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                            }
                                            // The click captures the bound position;
                                            // notifyDataSetChanged in selectTab rebinds every tab,
                                            // so the listeners stay current.
                                            tabViewHolder.itemView.setOnClickListener(view -> selectTab(data,position, view));
                                        }

                                        // Flags only the clicked tab, stores its type and calls
                                        // loadRankData once. Clicking the tab that is already
                                        // selected also reloads.
                                        private void selectTab(MainGameRankDataVo data, int position, View view) {
                                            for (int i = 0; i < data.data.tabs.size(); i++) {
                                                if (position == i) {
                                                    data.data.tabs.get(i).isLabelSelect = true;
                                                    selectedTabType = data.data.tabs.get(i).type;
                                                    loadRankData();
                                                } else {
                                                    data.data.tabs.get(i).isLabelSelect = false;
                                                }
                                            }
                                            // Rebinds every tab so the styles match the new flags.
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public int getItemCount() {
                                            return data.data.tabs.size();
                                        }

                                        // Holds the tv_tab text view of one tab item.
                                        class TabViewHolder extends RecyclerView.ViewHolder {
                                            private TextView titleView;

                                            public TabViewHolder(@NonNull View itemView) {
                                                super(itemView);
                                                titleView = itemView.findViewById(R.id.tv_tab);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            // Shows the server message when the response state is not OK.
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();

                    // Runs on success and failure alike, so the refresh spinner always stops.
                    showSuccess();
                    stopRefreshing();
                }
            });
        }
    }

    /**
     * Uses the same jump-then-smooth-scroll pair as after each load, and can be called from
     * outside the fragment.
     */
    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
    }
}
