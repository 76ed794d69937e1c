/*
 * Base fragment for tabbed screens: a ViewPager whose tabs come from a DynamicPagerIndicator.
 * initView shows the network loading state, inflates the indicator into the pager container, finds
 * the pager, optionally adds a status bar, and creates empty title and fragment lists.
 * setupViewPager depends on all of these, so it must run after initView: it fills the titles,
 * builds the pager adapter from createFragments and getTitles, keeps every page alive offscreen
 * and links the indicator to the pager.
 */
package com.quavizo.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.mvvm.base.AbsViewModel;
import com.mvvm.stateview.NetworkLoadingStateView;
import com.quavizo.app.adapter.DynamicFragmentPagerAdapter;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseViewPagerFragment<T extends AbsViewModel> extends BaseFragment<T> {

    protected DynamicFragmentPagerAdapter pagerAdapter;

    protected List<String> titles;
    protected List<BaseFragment> fragments;
    protected abstract List<Fragment> createFragments();

    protected abstract String[] getTitles();

    private LinearLayout rootLayout;
    protected FrameLayout pagerLayout;

    protected View indicatorLine;
    protected DynamicPagerIndicator pagerIndicator;

    protected DynamicPagerIndicator getPagerIndicator() {
        return pagerIndicator;
    }

    protected FrameLayout indicatorLayout;

    protected ViewPager viewPager;

    protected boolean shouldShowStatusBar() {
        return false;
    }

    /**
     * 创建Tab页上的View
     *
     * @return
     */
    protected View createIndicatorView() {
        // Sets indicatorLayout and pagerIndicator as side effects. An override must set
        // pagerIndicator too, because setupViewPager uses it.
        View indicatorView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_indicator_common, null);
        indicatorLayout = indicatorView.findViewById(R.id.fl_indicator_layout);
        pagerIndicator = indicatorView.findViewById(R.id.dynamic_pager_indicator);
        return indicatorView;
    }

    protected void setupViewPager() {
        // Appends to titles, which initView created empty; getTitles is called again for the
        // adapter.
        titles.addAll(Arrays.asList(getTitles()));
        pagerAdapter = new DynamicFragmentPagerAdapter(getChildFragmentManager(), createFragments(), getTitles());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count; with 4 tabs, for example, every page stays
        // created while the user switches between them.
        viewPager.setOffscreenPageLimit(titles.size());

        // connect ViewPager and DynamicPagerIndicator
        pagerIndicator.setViewPager(viewPager);
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);

        // The loading state view is shown as soon as the base view is set up, before the pager
        // exists.
        loadManager.showStateView(NetworkLoadingStateView.class);

        pagerLayout = findViewById(R.id.ll_dynamic_pager);

        indicatorLine = findViewById(R.id.indicator_line);

        View indicatorView = createIndicatorView();
        pagerLayout.addView(indicatorView);

        getPagerIndicator();

        viewPager = findViewById(R.id.view_pager);
        rootLayout = findViewById(R.id.ll_rootview);

        if (shouldShowStatusBar()) {
            View statusBar = LayoutInflater.from(_mActivity).inflate(R.layout.layout_status_bar, null);
            // Index 0 puts the status bar above the pager content in the root layout.
            rootLayout.addView(statusBar, 0);

            if (this.isSetImmersiveStatusBar()) {
                setImmersiveStatusBar(true);
            }
        }

        // The lists are created last, so setupViewPager must not run before initView returns.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_viewpager;
    }

}
