/*
 * Binds the search-bar row at the top of a game list: a search box with a hint text and two
 * shortcut buttons. Each tap either starts a fragment in FragmentHolderActivity or switches the
 * host list fragment to page 0. A search tap also records a statistics event chosen by the item's
 * game type.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameSearchVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.game.GameSearchFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.core.view.user.provincecard.NewProvinceCardFragment1;
import com.zszsy.gamegh.R;

import statistics.StatisticsManager;

/**
 * @功能: 游戏 搜索框 Holder
 */
public class GameSearchItemHolder extends BaseItemHolder<GameSearchVo, GameSearchItemHolder.ViewHolder> {

    public GameSearchItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_search;
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout searchContainer;
        private TextView searchText;
        private TextView vipText;
        private TextView classificationText;

        public ViewHolder(View itemView) {
            super(itemView);
            searchContainer = findViewById(R.id.fl_game_search_view);
            searchText = findViewById(R.id.tv_game_search);
            vipText = findViewById(R.id.tv_module_vip);
            classificationText = findViewById(R.id.tv_module_game_classification);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameSearchVo item) {
        // An empty or missing search text falls back to the default hint, so a recycled row never
        // shows the previous item's text.
        if (!TextUtils.isEmpty(item.getGameSearch())) {
            holder.searchText.setText(item.getGameSearch());
        } else {
            holder.searchText.setText("搜索游戏");
        }
        // The listeners capture the current item, so each bind replaces the previous item's
        // handlers.
        holder.searchContainer.setOnClickListener(v -> onSearchClick(item, v));
        holder.vipText.setOnClickListener(v -> onVipClick(v));
        holder.classificationText.setOnClickListener(v -> onClassificationClick(v));
    }

    private void onSearchClick(GameSearchVo item, View view) {
        if (_mFragment != null) {
            FragmentHolderActivity.startFragmentInActivity(_mFragment.getActivity(), new GameSearchFragment());
        }
        //统计
        switch (item.getGame_type()) {
            case 1:
                StatisticsManager.getInstance().addStatistics(1, 1);
                break;
            case 2:
                StatisticsManager.getInstance().addStatistics(2, 19);
                break;
            case 3:
                StatisticsManager.getInstance().addStatistics(3, 38);
                break;
            case 4:
                StatisticsManager.getInstance().addStatistics(4, 56);
                break;
        }
    }

    /**
     * Opens the province card screen in a holder activity. Without a host fragment the tap does
     * nothing.
     */
    private void onVipClick(View view) {
        if (_mFragment != null) {
            FragmentHolderActivity.startFragmentInActivity(_mFragment.getActivity(), new NewProvinceCardFragment1());
        }
    }

    private void onClassificationClick(View view) {
        // Only hosts that are BaseListFragment can switch to page 0. Any other host, or no
        // fragment at all, ignores the click.
        if (_mFragment != null && _mFragment instanceof BaseListFragment) {
            ((BaseListFragment) _mFragment).switchToPage(0);
        }
    }

}
