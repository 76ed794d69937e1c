/*
 * Feeds a ViewPager from two parallel collections: position i shows fragments.get(i) under the
 * title titles[i].
 */
package com.quavizo.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tabbed screen: one fragment and one title each.
 */
public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count comes from this list alone, so titles needs at least as many entries, or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private final List<Fragment> fragments;
    private final String[] titles;

    public DynamicFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        // With this behaviour only the visible page is resumed, which makes BaseFragment run
        // lazyLoad from onResume just when a page is first shown.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
