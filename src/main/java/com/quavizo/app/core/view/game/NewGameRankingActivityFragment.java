/*
 * Builds a new-game ranking screen: a horizontal tab strip above a ViewPager, with one tab and one
 * NewGameRankingItemFragment page per ranking entry. initView finds both views, lazyLoad triggers
 * loadRankingData, and the first successful response creates both adapters. Which tab is selected
 * lives in each ranking entry's isLabelSelect flag. Tab clicks and page swipes both rewrite these
 * flags on the same response list and redraw the tabs, so the highlight and the visible page stay
 * at the same index. Tab clicks also center the chosen tab through scrollTabTo and
 * scrollTabToCenter.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;

import constants.StateEventKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.ResultCallback;

import utils.ToastUtils;

/**
 * 新游榜单主fragment
 */
public class NewGameRankingActivityFragment extends BaseFragment<GameViewModel> {

    /**
     * Horizontal tab strip; its item positions match ViewPager page indices.
     */
    private RecyclerView rankingTabView;

    /**
     * Holds one page per ranking entry, in the same order as the tabs.
     */
    private ViewPager viewPager;

    /**
     * Returns an instance with an empty arguments bundle.
     */
    public static NewGameRankingActivityFragment newInstance() {

        Bundle args = new Bundle();

        NewGameRankingActivityFragment fragment = new NewGameRankingActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.NEW_GAME_RANKING;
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
    public void initView(Bundle state) {
        super.initView(state);
        // Both views are looked up here, before lazyLoad runs loadRankingData, which uses them.
        rankingTabView = (RecyclerView) findViewById(R.id.recycler_view_tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rankingTabView.setLayoutManager(layoutManager);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadRankingData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }

    public void loadRankingData() {
        if (mViewModel != null) {
            // An empty map is passed as the request parameters.
            HashMap<String, String> map = new HashMap<>();
            mViewModel.getRanking(map, new ResultCallback<MainGameRankDataVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Clears the loading state once the request ends, whether or not any tabs were
                    // built.
                    showSuccess();
                }

                @Override
                public void onSuccess(MainGameRankDataVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.data != null) {
                                // A null or empty ranking list builds no tabs and no pages.
                                if (data.data.ranking != null && data.data.ranking.size() > 0) {

                                    // Flags the first entry before any binding, so tab 0 is drawn
                                    // selected, matching page 0 set at the end.
                                    data.data.ranking.get(0).isLabelSelect = true;

                                    // Tabs and pages are built only when the strip has no adapter
                                    // yet, that is, on the first successful load. Later loads
                                    // leave the existing tabs and pages in place.
                                    if (rankingTabView.getAdapter() == null) {
                                        rankingTabView.setAdapter(new RecyclerView.Adapter() {

                                            @NonNull
                                            @Override
                                            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                                                return new TabViewHolder(LayoutInflater.from(_mActivity)
                                                        .inflate(R.layout.item_main_game_list_tab_item_new, parent, false));
                                            }

                                            @Override
                                            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                                TabViewHolder viewHolder = (TabViewHolder) holder;
                                                // Binds from the ranking list captured from this
                                                // response, the same objects the click and page
                                                // listeners update, so redrawing shows the current
                                                // selection.
                                                viewHolder.tabTextView.setText(data.data.ranking.get(position).label);
                                                // Selected tabs get the blue text, light-blue
                                                // background and bold face; all others get grey
                                                // text, grey background and normal weight.
                                                if (data.data.ranking.get(position).isLabelSelect) {
                                                    viewHolder.tabTextView.setTextColor(Color.parseColor("#4E76FF"));
                                                    viewHolder.tabTextView.setBackgroundResource(R.drawable.shape_eef1ff_big_radius);
                                                    viewHolder.tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                } else {
                                                    viewHolder.tabTextView.setTextColor(Color.parseColor("#666666"));
                                                    viewHolder.tabTextView.setBackgroundResource(R.drawable.shape_f5f5f5_big_radius);
                                                    viewHolder.tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                                }

                                                // The listener is set again on every bind and
                                                // captures that bind's position.
                                                viewHolder.itemView.setOnClickListener(v -> onTabClicked(data, position, v));
                                            }

                                            @Override
                                            public int getItemCount() {
                                                return data.data.ranking.size();
                                            }

                                            class TabViewHolder extends RecyclerView.ViewHolder {
                                                private TextView tabTextView;

                                                public TabViewHolder(@NonNull View itemView) {
                                                    super(itemView);
                                                    tabTextView = itemView.findViewById(R.id.tv_tab);
                                                }
                                            }

                                            // Makes the selection exclusive: only the clicked
                                            // index is flagged true. It then moves the pager,
                                            // redraws the tabs and centers the clicked tab.
                                            // Changing the page also fires onPageSelected, which
                                            // writes the same flags again.
                                            private void onTabClicked(MainGameRankDataVo data, int position, View v) {
                                                for (int i = 0; i < data.data.ranking.size(); i++) {
                                                    if (position == i) {
                                                        data.data.ranking.get(i).isLabelSelect = true;
                                                    } else {
                                                        data.data.ranking.get(i).isLabelSelect = false;
                                                    }
                                                }
                                                viewPager.setCurrentItem(position);
                                                notifyDataSetChanged();
                                                scrollTabTo(position);
                                            }
                                        });


                                        // One page fragment per ranking entry, built from the
                                        // entry's type in list order, so page i shows tab i's
                                        // ranking.
                                        List<NewGameRankingItemFragment> fragments = new ArrayList<>();
                                        for (int i = 0; i < data.data.ranking.size(); i++) {
                                            fragments.add(NewGameRankingItemFragment.newInstance(data.data.ranking.get(i).type));
                                        }

                                        // getItem returns the prebuilt fragments rather than
                                        // creating new ones.
                                        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

                                            @Override
                                            public int getCount() {
                                                return fragments.size();
                                            }

                                            @NonNull
                                            @Override
                                            public Fragment getItem(int position) {
                                                return fragments.get(position);
                                            }
                                        });
                                        // Keeps the tabs in step when the user swipes between
                                        // pages.
                                        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                            }

                                            @Override
                                            public void onPageSelected(int position) {
                                                for (int i = 0; i < data.data.ranking.size(); i++) {
                                                    if (position == i) {
                                                        data.data.ranking.get(i).isLabelSelect = true;
                                                    } else {
                                                        data.data.ranking.get(i).isLabelSelect = false;
                                                    }
                                                }

                                                rankingTabView.getAdapter().notifyDataSetChanged();
                                                // Only brings the tab into view. Unlike a tab click,
                                                // it does not center it.
                                                rankingTabView.getLayoutManager().scrollToPosition(position);
                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int state) {

                                            }
                                        });

                                        // Keeping every page offscreen keeps all ranking fragments
                                        // alive while switching tabs.
                                        viewPager.setOffscreenPageLimit(fragments.size());
                                        viewPager.setCurrentItem(0);
                                    }
                                }
                            }
                        } else {
                            // A response that is not OK shows its message and builds nothing.
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Scrolls so the tab's center lines up with the strip's center. For example, with a strip
     * width of 1000, an item width of 200 and a left edge of 700, the distance is 700 − (1000 −
     * 200)/2 = 300. The item then spans 400 to 600. A tab left of center gives a negative distance
     * and scrolls back.
     */
    private void scrollTabToCenter(final int index) {
        View toPositionView = rankingTabView.getLayoutManager().findViewByPosition(index);
        // If the tab has no laid-out view, the method returns without scrolling.
        if (toPositionView == null) {
            return;
        }
        //把该tab滚动到recyclerview的中间
        int itemWidth = toPositionView.getWidth();
        int viewWidth = rankingTabView.getWidth();
        int left = toPositionView.getLeft();
        int distances = left - (viewWidth - itemWidth) / 2;
        rankingTabView.smoothScrollBy(distances, 0);
    }

    /**
     * First brings the tab on screen so it gets a view. The centering is posted so it runs after
     * that layout pass, when findViewByPosition can return it.
     */
    public void scrollTabTo(int position) {
        rankingTabView.getLayoutManager().scrollToPosition(position);
        //等布局完成后再居中
        rankingTabView.post(() -> scrollTabToCenter(position));
    }
}
