/*
 * Shows the server opening times for one game in a two-column grid. initView reads the game id,
 * and initViews builds an XRecyclerView in code with a header, puts it inside the
 * SwipeRefreshLayout and starts the first load right away. A swipe reloads through the same path.
 * loadServers fetches the server list, sorts it by begin time and flags the earliest server still
 * to open as the newest. If the list is empty it shows a single placeholder entry instead. The
 * spinner is stopped in the callback's onAfter.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameServerDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.game.holder.NewGameServerItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.ResultCallback;

public class OpenServiceTimeFragment extends BaseFragment<GameViewModel> {

    SwipeRefreshLayout swipeRefreshLayout;
    ImageView backButton;
    private XRecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;

    /**
     * The game id from the arguments. 0 means none was given, and then loadServers sends no
     * request.
     */
    int gameId;

    private void initViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        setupRecyclerView();

        swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        // Loading starts here as soon as the views exist. lazyLoad does not load anything.
        refreshServers();
    }

    private void loadServers() {
        if (mViewModel != null && gameId != 0) {
            mViewModel.getServerList(gameId, new ResultCallback<GameServerDataVo>() {
                @Override
                public void onSuccess(GameServerDataVo data) {
                    // The content state is shown on any success response, before the data is
                    // checked.
                    showSuccess();

                    if (data != null && data.isStateOK()) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            List<GameInfoVo.ServerListBean> serverList = data.getData();

                            // Sorted by begin time in ascending order. Long.compare gives the
                            // order without the overflow risk of subtracting two longs.
                            Collections.sort(serverList, (first, second) -> {
                                return Long.compare(first.getBegintime(), second.getBegintime());
                            });


                            // Because the list is sorted, the first server whose start is still
                            // ahead is the earliest upcoming one, and only that server is flagged.
                            // With now at 1,000,000 s and start times of 900,000, 1,000,500 and
                            // 1,002,000, only the second is flagged.
                            boolean firstFlag = false;
                            for (GameInfoVo.ServerListBean vo : serverList) {
                                // begintime is treated as seconds, so it is multiplied by 1000 to
                                // compare with currentTimeMillis.
                                if (vo.getBegintime() * 1000L > System.currentTimeMillis()) {
                                    if (firstFlag) {
                                        vo.setTheNewest(false);
                                    } else {
                                        vo.setTheNewest(true);
                                        firstFlag = true;
                                    }
                                } else {
                                    vo.setTheNewest(false);
                                }

                            }
                            // setDatas swaps in the sorted list, and notifyDataSetChanged redraws
                            // the grid.
                            adapter.setDatas(serverList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // 没有数据 虚拟新的一条
                            List<GameInfoVo.ServerListBean> serverList = new ArrayList<>();
                            // The placeholder server uses a fixed id, a begin time of 0 and a
                            // notice text as its name, so the grid still shows one entry.
                            GameInfoVo.ServerListBean serverListBean = new GameInfoVo.ServerListBean();
                            serverListBean.setServerid("000");
                            serverListBean.setBegintime(0L);
                            serverListBean.setServername("请以游戏内实际开服为准");
                            serverList.add(serverListBean);
                            adapter.setDatas(serverList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    showSuccess();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // This runs in onAfter, so the spinner is cleared here instead of in each
                    // result branch.
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    private void setupRecyclerView() {
        // The list is created in code rather than from the layout and becomes the
        // SwipeRefreshLayout's child below.
        recyclerView = new XRecyclerView(_mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        // setPadding takes pixels, so the 20 px top gap varies in size across screen densities.
        recyclerView.setPadding(0, 20, 0, 0);
        recyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));

// 设置LayoutManager为GridLayoutManager，每行两个item
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = (new BaseRecyclerAdapter.Builder())
                .register(GameInfoVo.ServerListBean.class, new NewGameServerItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build().putTag(R.id.tag_fragment, this);

        recyclerView.setAdapter(adapter);
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_detail_server_head, null);
        recyclerView.addHeaderView(headerView);
        // The list's own pull-to-refresh is turned off so that only the SwipeRefreshLayout reacts
        // to a pull.
        recyclerView.setPullRefreshEnabled(false);
        swipeRefreshLayout.addView(recyclerView);
    }

    private void refreshServers() {
        loadServers();
    }

    private void onSwipeRefresh() {
        refreshServers();
    }

    public static OpenServiceTimeFragment newInstance(int gameid) {
        OpenServiceTimeFragment fragment = new OpenServiceTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, which loadServers treats as no game.
            gameId = getArguments().getInt("gameid");
        }
        // gameId is set before initViews runs, because initViews starts the first load.
        super.initView(state);

        initViews();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }


    @Override
    public int getContentResId() {
        // The content area is the SwipeRefreshLayout itself, which holds the list built in
        // setupRecyclerView.
        return R.id.swipe_refresh_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_open_service;
    }

}
