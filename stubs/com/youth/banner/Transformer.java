/*
 * Stand-in for banner 1.x (com.youth.banner:banner 1.4.x, not served: the served banner 2.2.3 takes
 * the same package with another API): the page animations a Banner can be given by class. Only
 * Default is used.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The pager's own slide: pages move side by side with nothing added. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
        }
    }
}
