/*
 * Shows one ranking list in two parts: a podium header for the first three games and a
 * RecyclerView for the games from rank four on. initView reads the type argument, sets the title,
 * and wires pull-to-refresh, the adapter and row clicks. Both lazyLoad and a pull refresh call
 * loadRankingData, which sends GameViewModel.getRanking a map holding "type" only when one is set.
 * Its onSuccess fills the header slots and the list, and its onAfter shows the content state and
 * stops the spinner. Tapping a list row or a podium slot opens GameDetailInfoFragment with that
 * game's id and game type.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.game.holder.GameRankingItemHolder;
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

import imageloader.ImageLoader2;

public class NewGameRankingActivityFragment1 extends BaseFragment<GameViewModel> {

    /**
     * Ranking type from the fragment arguments. "new", "hot" and "discount" pick the title, and
     * any non-empty value is sent as the "type" request parameter. It stays null when the fragment
     * has no arguments.
     */
    private String type;

    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView emptyView; // 用于显示空数据状态
    private RecyclerView recyclerView; // 用于显示列表数据

    // 用适配器管理 / Use adapter to manage the list
    private BaseRecyclerAdapter adapter;

    /**
     * The type goes into the arguments Bundle under "type" so that initView can read it back with
     * the same key.
     */
    public static NewGameRankingActivityFragment1 newInstance(String type) {
        NewGameRankingActivityFragment1 fragment = new NewGameRankingActivityFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.RANKING;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);

        // Without arguments, type stays null. The title is then cleared and loadRankingData sends
        // an empty map.
        if (getArguments() != null) {
            type = getArguments().getString("type", "");
        }

        findViewById(R.id.iv_back).setOnClickListener(v->pop());
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.iv_empty_bg);

        findViewById(R.id.ll_title).setVisibility(View.VISIBLE);
        // Only three values map to a title. Any other value, including an empty string, leaves the
        // title blank.
        if ("new".equals(type)) {
            ((TextView) findViewById(R.id.tv_title)).setText("新游榜");
        } else if ("hot".equals(type)) {
            ((TextView) findViewById(R.id.tv_title)).setText("热门榜");
        } else if ("discount".equals(type)) {
            ((TextView) findViewById(R.id.tv_title)).setText("折扣榜");
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText("");
        }

        // 初始化 SwipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.color_3478f6, // 主色
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // A pull gesture runs the same loadRankingData as the first load. The spinner is stopped
        // later through stopRefreshAnimation in the callback's onAfter.
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // Setup RecyclerView
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Each data class is registered with the holder that draws it. This screen only adds
        // GameInfoVo rows, taking the ranked games from position four onward.
        adapter = new BaseRecyclerAdapter.Builder()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(GameInfoVo.class, new GameRankingItemHolder(_mActivity, false))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);

        // Only GameInfoVo rows lead anywhere. Clicks on rows of any other registered type are
        // ignored.
        adapter.setOnItemClickListener((view, viewType, data) -> {
            if (data instanceof GameInfoVo) {
                GameInfoVo vo = (GameInfoVo) data;
                startFragment(GameDetailInfoFragment.newInstance(vo.getGameid(), vo.getGame_type()));
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first request is made here rather than in initView, so no data is fetched until the
        // base class calls lazyLoad.
        loadRankingData();
    }

    public void loadRankingData() {
        if (mViewModel != null) {
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(type)) {
                map.put("type", type);
            }
            // One callback object is created per request. The podium click listeners capture this
            // request's response.
            mViewModel.getRanking(map, new ResultCallback<MainGameRankDataVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // 加载完成后停止刷新
                    showSuccess();
                    stopRefreshAnimation();
                }

                @Override
                public void onSuccess(MainGameRankDataVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.data != null) {
                                // The old rows are cleared before rebuilding, so a refresh
                                // replaces the list instead of adding to it. This happens only
                                // when the response carries a data object.
                                adapter.clear();
                                List<GameInfoVo> list = data.data.list;
                                boolean isEmpty = list == null || list.isEmpty(); // 判断数据是否为空
                                if (!isEmpty) {
                                    // The podium header cl_top is shown only for a non-empty list
                                    // and is hidden again in the empty branch.
                                    findViewById(R.id.cl_top).setVisibility(View.VISIBLE);

                                    // 数据非空，更新 RecyclerView 并隐藏空数据视图
                                    emptyView.setVisibility(View.GONE);
                                    // The list below the podium only has content past rank three.
                                    // With 5 games, ranks 1 to 5 are set and games 4 and 5 become
                                    // rows. With 3 or fewer games the RecyclerView is hidden and
                                    // the podium shows them all.
                                    if (data.data.list.size() > 3) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        List<GameInfoVo> listGames = new ArrayList<>();
                                        int position = 1;
                                        for (GameInfoVo game : data.data.list) {
                                            // The rank is 1-based and is set on every game, the
                                            // top three included, but only ranks 4 and up are
                                            // passed to the adapter.
                                            game.setIndexPosition(position);
                                            if (position>=4){
                                                listGames.add(game);
                                            }
                                            position++;

                                        }
                                        adapter.addItems(listGames);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                    }

                                    // Each podium slot is filled only when the list has at least
                                    // that many games, so get(0), get(1) and get(2) stay within
                                    // bounds.
                                    if (data.data.list.size()>=1){
                                        GameInfoVo vo = data.data.list.get(0);
                                        ImageLoader2.loadImage(_mActivity, vo.getGameicon(), (ImageView) findViewById(R.id.iv_top_game_icon_1));
                                        ((TextView)findViewById(R.id.tv_top_game_name_1)).setText(vo.getGamename());
                                        ((TextView)findViewById(R.id.tv_top_game_genre_1)).setText(vo.getGenre_str());
                                    }

                                    if (data.data.list.size()>=2){
                                        GameInfoVo vo = data.data.list.get(1);
                                        ImageLoader2.loadImage(_mActivity, vo.getGameicon(), (ImageView) findViewById(R.id.iv_top_game_icon_2));
                                        ((TextView)findViewById(R.id.tv_top_game_name_2)).setText(vo.getGamename());
                                        ((TextView)findViewById(R.id.tv_top_game_genre_2)).setText(vo.getGenre_str());

                                    }

                                    if (data.data.list.size()>=3){
                                        GameInfoVo vo = data.data.list.get(2);
                                        ImageLoader2.loadImage(_mActivity, vo.getGameicon(), (ImageView) findViewById(R.id.iv_top_game_icon_3));
                                        ((TextView)findViewById(R.id.tv_top_game_name_3)).setText(vo.getGamename());
                                        ((TextView)findViewById(R.id.tv_top_game_genre_3)).setText(vo.getGenre_str());
                                    }

                                    // Unused slots are set to INVISIBLE rather than GONE, so they
                                    // keep their space and the filled slots do not shift. Any size
                                    // of 3 or more takes the last branch.
                                    if (data.data.list.size()==1){
                                        findViewById(R.id.cl_top_1).setVisibility(View.VISIBLE);
                                        findViewById(R.id.cl_top_2).setVisibility(View.INVISIBLE);
                                        findViewById(R.id.cl_top_3).setVisibility(View.INVISIBLE);
                                    }else if (data.data.list.size()==2){
                                        findViewById(R.id.cl_top_1).setVisibility(View.VISIBLE);
                                        findViewById(R.id.cl_top_2).setVisibility(View.VISIBLE);
                                        findViewById(R.id.cl_top_3).setVisibility(View.INVISIBLE);
                                    }else {
                                        findViewById(R.id.cl_top_1).setVisibility(View.VISIBLE);
                                        findViewById(R.id.cl_top_2).setVisibility(View.VISIBLE);
                                        findViewById(R.id.cl_top_3).setVisibility(View.VISIBLE);
                                    }

                                    // The listeners are set again on every successful load, so
                                    // each tap reads the latest response.
                                    findViewById(R.id.cl_top_1).setOnClickListener(v -> {
                                        openFirstGame(data,v);
                                    });

                                    findViewById(R.id.cl_top_2).setOnClickListener(v -> {
                                        openSecondGame(data,v);
                                    });

                                    findViewById(R.id.cl_top_3).setOnClickListener(v -> {
                                        openThirdGame(data,v);
                                    });

                                } else {
                                    // For an empty list, both the podium and the RecyclerView are
                                    // hidden and only the empty-state view is shown.
                                    findViewById(R.id.cl_top).setVisibility(View.GONE);

                                    // 数据为空，显示空数据视图并隐藏 RecyclerView
                                    recyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                // This runs after both branches, so the clear above is redrawn
                                // even when no rows were added.
                                adapter.notifyDataSetChanged(); // 更新 RecyclerView UI
                            }
                        } else {
                            // 错误提示
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }

                // Opens rank 1 through goGameDetail. The size check keeps a tap on a slot with no
                // game from doing anything; the second and third handlers follow the same rule for
                // ranks 2 and 3.
                private void openFirstGame(MainGameRankDataVo data, View v) {
                    if (data.data.list.size()>=1){
                        goGameDetail(data.data.list.get(0).getGameid(),data.data.list.get(0).getGame_type());
                    }
                }

                private void openSecondGame(MainGameRankDataVo data, View v) {
                    if (data.data.list.size()>=2){
                        goGameDetail(data.data.list.get(1).getGameid(),data.data.list.get(1).getGame_type());
                    }
                }

                private void openThirdGame(MainGameRankDataVo data, View v) {
                    if (data.data.list.size()>=3){
                        goGameDetail(data.data.list.get(2).getGameid(),data.data.list.get(2).getGame_type());
                    }
                }
            });
        }
    }

    /**
     * 刷新请求，重新加载榜单数据
     */
    private void onRefreshRequested() {
        // A refresh repeats the full load. There is no paging, so the whole ranking is requested
        // again.
        loadRankingData();
    }

    /**
     * 停止刷新动画
     */
    private void stopRefreshAnimation() {
        // The null check covers a callback arriving after the views were torn down or before
        // initView ran.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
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

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        // This layout must hold every id looked up above, including the three podium slots
        // cl_top_1 to cl_top_3.
        return R.layout.fragment_game_ranking_new_1;
    }
}
