/*
 * Hosts three server-list pages in a ViewPager linked to a tab indicator through
 * IndicatorViewPager, plus an image that opens the discount strategy screen. TabPagerAdapter
 * inflates each tab and caches it by position. updateTabStyles walks that cache to bold the
 * current title and color its underline. It runs on every page change and once more, for page 0,
 * after the indicator has built its tabs.
 */
package com.quavizo.app.core.view.server;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.strategy.DiscountStrategyFragment;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TsServerFragment extends BaseFragment {
    private FixedIndicatorView indicatorView;
    private ImageView mainImageView;
    private ViewPager viewPager;

    private void initViews() {
        indicatorView = (FixedIndicatorView) findViewById(R.id.tab_server_indicator);
        mainImageView = (ImageView) findViewById(R.id.img_tab_main);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // Must come after the three lookups above, because setupIndicator uses both indicatorView
        // and viewPager.
        setupIndicator();

        mainImageView.setOnClickListener(this::openDiscountStrategy);
    }

    private void openDiscountStrategy(View v) {
        startFragment(new DiscountStrategyFragment());
    }

    private void setupIndicator() {
        Resources resources = getResources();
        int selectTextColor = resources.getColor(R.color.color_232323);
        int unselectTextColor = resources.getColor(R.color.color_232323);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TsServerListFragment.newInstance(1));
        fragments.add(TsServerListFragment.newInstance(2));
        // The argument picks each page's list type; titles below must be in the same order and
        // have at least as many entries, since getViewForTab reads titles[position].
        fragments.add(TsServerListFragment.newInstance(3));

        String[] titles = {"BT", "折扣", "H5"};

        // With the limit equal to the page count, all three pages are kept alive once created
        // instead of being dropped when the user swipes away from them.
        viewPager.setOffscreenPageLimit(fragments.size());
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);

        // Text size moves between 20 for the selected tab and 15 for the others during a swipe;
        // the view inside each tab is found by tv_indicator.
        indicatorView.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                return (TextView) tabItemView.findViewById(R.id.tv_indicator);
            }
        }.setColor(selectTextColor, unselectTextColor).setSize(20.f,15.f));

        // Only the new index matters here, since every cached tab is restyled against it.
        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> onIndicatorPageChanged(adapter, preItem, currentItem));

        indicatorViewPager.setAdapter(adapter);

        // Posting defers the first styling until after setAdapter has had the indicator create its
        // tabs, so the cache is filled when page 0 is highlighted.
        indicatorView.post(() -> initIndicatorSelection(adapter));
    }

    private void onIndicatorPageChanged(TabPagerAdapter adapter, int preItem, int currentItem) {
        updateTabStyles(adapter, currentItem);
    }

    private void initIndicatorSelection(TabPagerAdapter adapter) {
        updateTabStyles(adapter, 0);
    }

    /**
     * Restyles every cached tab, not just the old and new ones, so a previously selected tab loses
     * its bold text and blue line. The map is created in the adapter's constructor, so the null
     * check never skips the loop.
     */
    private void updateTabStyles(TabPagerAdapter adapter, int currentItem) {
        if (adapter.getCachedTabViews() != null) {
            for (Integer key : adapter.getCachedTabViews().keySet()) {
                View tabView = adapter.getCachedTabViews().get(key);
                TextView tvIndicator = tabView.findViewById(R.id.tv_indicator);
                View indicatorLine = tabView.findViewById(R.id.line_indicator);

                // 设置加粗逻辑
                tvIndicator.getPaint().setFakeBoldText(key == currentItem);

                // 设置文字居中
                RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) tvIndicator.getLayoutParams();
                // The cast needs the title's parent to be a RelativeLayout; if no params exist
                // yet, wrap-content ones are made so the centering rule can be added.
                if (tvParams == null) {
                    tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                tvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                tvIndicator.setLayoutParams(tvParams);

                // 设置下划线样式
                float density = getResources().getDisplayMetrics().density;
                // Sizes are given in dp and converted to pixels; at density 3.0 the line is 72 px
                // wide and 24 px tall.
                int lineWidth = (int) (24 * density);
                float lineHeight = 8 * density;

                // Fresh params on every call replace whatever the tab layout set, keeping the line
                // centered at the bottom of the tab.
                RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(lineWidth, (int) lineHeight);
                lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                indicatorLine.setLayoutParams(lineParams);

                GradientDrawable drawable = new GradientDrawable();
                // A radius equal to the full line height rounds the ends completely.
                drawable.setCornerRadius(lineHeight); // 圆角
                drawable.setColor(ContextCompat.getColor(_mActivity,
                        key == currentItem ? R.color.color_3478f6 : R.color.white));
                indicatorLine.setBackground(drawable);
            }
        }
    }

    // 添加适配器
    class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] titles;
        /**
         * Maps a tab position to the view last returned for it; updateTabStyles reads it, and each
         * getViewForTab call overwrites that position's entry.
         */
        private HashMap<Integer, View> cachedTabViews;

        public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles = titles;
            this.cachedTabViews = new HashMap<>();
        }

        @Override
        public int getCount() {
            // A null page list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // position must be within the list, or get throws.
            return fragments.get(position);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled view is reused as is; otherwise the tab layout is inflated without
            // attaching it, because the indicator adds the returned view itself.
            if (convertView == null) {
                convertView = LayoutInflater.from(_mActivity)
                        .inflate(R.layout.layout_ts_server_tab, container, false);
            }

            TextView textView = convertView.findViewById(R.id.tv_indicator);

            textView.setText(titles[position]);
            // Keeps each tab at least 42 dp wide, converted to pixels by the screen density.
            textView.setMinWidth((int) (42 * density));
            textView.setGravity(Gravity.CENTER);
            // 缓存视图用于后续更新样式
            cachedTabViews.put(position, convertView);

            return convertView;
        }

        /**
         * Hands out the live map rather than a copy, so callers see tabs created later.
         */
        public HashMap<Integer, View> getCachedTabViews() {
            return cachedTabViews;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();

        // Called once the tabs and pages are wired, so the fragment switches to its content view.
        showSuccess();
    }

    @Override
    public int getContentResId() {
        return R.id.ll_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ts_server;
    }

    @Override
    public Object getStateEventKey() {
        // Returning null gives this fragment no state event key.
        return null;
    }
}
