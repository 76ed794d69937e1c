/*
 * Changes how long ViewPager2 page changes take by swapping its inner RecyclerView's layout
 * manager for one whose smooth scroll lasts a time read from the Banner. applyScrollSpeed installs
 * the replacement and, through reflection, writes it into ViewPager2's own layout-manager field
 * and into the same-named fields of its page-transformer and scroll-event helpers, so they all
 * work with one manager. smoothScrollToPosition reads banner.getScrollTime() on every scroll, so a
 * later change to that time takes effect without reinstalling.
 */
package com.youth.banner2.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner2.Banner;

import java.lang.reflect.Field;

/**
 * Using reflect to achieve the effect of changing the scrolling page speed
 * 通过反射来实现viewpager2页面切换速度
 */

public class ScrollSpeedManger extends LinearLayoutManager {

    private Banner banner;

    public ScrollSpeedManger(Banner banner , LinearLayoutManager layoutManager) {
        // Copies only the orientation of the existing manager; reverse layout is always set to
        // false.
        super(banner.getContext() , layoutManager.getOrientation() , false);
        this.banner = banner;
    }

    public static void applyScrollSpeed(Banner banner) {
        // Scroll times under 100 leave the default manager in place, so a value of 50 changes
        // nothing while 600 installs the replacement.
        if(banner.getScrollTime() < 100) return;
        try {
            ViewGroup viewPager = banner.getViewPager2();
            // Relies on the RecyclerView being ViewPager2's first child. Any reflection failure,
            // such as a missing private field, is caught below and only printed, which can leave
            // the RecyclerView using the new manager while fields not yet reached still point to
            // the old one.
            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            ScrollSpeedManger linearLayoutManager = new ScrollSpeedManger(banner , (LinearLayoutManager) recyclerView.getLayoutManager());
            recyclerView.setLayoutManager(linearLayoutManager);

            Field mLayoutManager = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutManager.setAccessible(true);
            mLayoutManager.set(viewPager, linearLayoutManager);

            Field mPageTransformerAdapter = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            mPageTransformerAdapter.setAccessible(true);
            Object mPageTransformerAdapterObj = mPageTransformerAdapter.get(viewPager);
            if (mPageTransformerAdapterObj != null) {
                Field transformerLayoutManager = mPageTransformerAdapterObj.getClass().getDeclaredField("mLayoutManager");
                transformerLayoutManager.setAccessible(true);
                transformerLayoutManager.set(mPageTransformerAdapterObj, linearLayoutManager);
            }

            Field mScrollEventAdapter = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            mScrollEventAdapter.setAccessible(true);
            Object mScrollEventAdapterObj = mScrollEventAdapter.get(viewPager);
            if (mScrollEventAdapterObj != null) {
                Field scrollEventLayoutManager = mScrollEventAdapterObj.getClass().getDeclaredField("mLayoutManager");
                scrollEventLayoutManager.setAccessible(true);
                scrollEventLayoutManager.set(mScrollEventAdapterObj, linearLayoutManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // 使用最新的滑动速度进行平滑滚动
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int calculateTimeForDeceleration(int dx) {
                        return banner.getScrollTime();
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
