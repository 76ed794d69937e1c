/*
 * Shows one ranking as a single list built on BaseListFragment, with pull-to-refresh on and
 * load-more off. lazyLoad, onRefresh and onStateRefresh all call loadRankingData, which sends
 * GameViewModel.getRanking the stored type when one is set. On success it clears the list, numbers
 * every game by rank, marks the ranking tab that matches the response type, and appends all the
 * games. An empty list gets a placeholder row instead. Tapping a game opens
 * GameDetailInfoFragment.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.game.holder.GameRankingItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;

import utils.ToastUtils;

public class NewGameRankingItemFragment extends BaseListFragment<GameViewModel> {
    private String type;

    public static NewGameRankingItemFragment newInstance(String type) {
        NewGameRankingItemFragment fragment = new NewGameRankingItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // When nested, the holders are tagged with the parent fragment under tag_fragment, and
        // with this fragment under tag_sub_fragment. The parent must be a BaseFragment, or the
        // cast throws ClassCastException.
        BaseFragment parentFragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return (new BaseRecyclerAdapter.Builder()).register(EmptyDataVo.class, new EmptyItemHolder(_mActivity)).register(GameInfoVo.class, new GameRankingItemHolder(_mActivity, false)).register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity)).build().putTag(R.id.tag_fragment, parentFragment).putTag(R.id.tag_sub_fragment, this);
    }

    @Override
    public void initView(Bundle state) {
        // type stays null when there are no arguments, and the request is then sent without a
        // "type" entry.
        if (this.getArguments() != null) {
            this.type = this.getArguments().getString("type", "");
        }

        super.initView(state);
        this.showSuccess();
        // The ranking arrives in one response, so there is no next page to load.
        this.enableLoadMore(false);
        this.enablePullRefresh(true);
        this.setOnItemClickListener((view, viewType, data) -> {
            this.onItemClicked(view, viewType, data);
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        this.loadRankingData();
    }

    public void loadRankingData() {
        if (this.mViewModel != null) {
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(this.type)) {
                map.put("type", this.type);
            }
            this.mViewModel.getRanking(map, new ResultCallback<MainGameRankDataVo>() {
                public void onSuccess(MainGameRankDataVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.data != null) {
                                // 清空数据 / Clear existing data
                                clearData();

                                List<GameInfoVo> list = data.data.list;
                                boolean isEmpty = list == null || list.isEmpty(); // 判断数据是否为空
                                if (!isEmpty) {
                                    // Every game gets a 1-based rank, and all of them are
                                    // appended. Three games become ranks 1, 2 and 3.
                                    int position = 1;
                                    for (GameInfoVo game : data.data.list) {
                                        game.setIndexPosition(position);
                                        position++;
                                    }

                                    // Each ranking entry whose type equals the response type is
                                    // flagged as selected, and that type becomes the one sent on
                                    // the next load. data.data.type must be non-null whenever
                                    // ranking is non-empty, since equals is called on it.
                                    if (data.data.ranking != null && data.data.ranking.size() > 0) {
                                        for (int index = 0; index < data.data.ranking.size(); ++index) {
                                            if (data.data.type.equals(data.data.ranking.get(index).type)) {
                                                data.data.ranking.get(index).isLabelSelect = true;
                                                NewGameRankingItemFragment.this.type = data.data.type;
                                            }
                                        }
                                    }
                                    // 更新适配器数据 / Update adapter data
                                    NewGameRankingItemFragment.this.appendData(data.data.list);
                                } else {
                                    // An empty response shows a single placeholder row using the
                                    // img_empty_data_2 image instead of a blank list.
                                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                    notifyAdapterChanged();
                                }
                            }

                        } else {
                            // A non-OK status only shows the server message, and the current rows
                            // stay as they were.
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }

                public void onAfter() {
                    super.onAfter();
                    // finishLoading is called from onAfter, so the loading state is closed here
                    // and not in onSuccess.
                    finishLoading();
                }

                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // On failure the screen is switched to its content state, keeping whatever
                    // rows are already shown.
                    NewGameRankingItemFragment.this.showSuccess();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        this.loadRankingData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Retrying from the state view reloads the same type.
        this.loadRankingData();
    }

    private void onItemClicked(View view, int viewType, Object data) {
        if (data instanceof GameInfoVo) {
            GameInfoVo vo = (GameInfoVo) data;
            // Only GameInfoVo rows open the details page, and other row types do nothing.
            this.startFragment(GameDetailInfoFragment.newInstance(vo.getGameid(), vo.getGame_type()));
        }
    }
}
