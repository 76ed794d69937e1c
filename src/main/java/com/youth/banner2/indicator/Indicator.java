package com.youth.banner2.indicator;

import android.view.View;

import com.youth.banner2.config.IndicatorConfig;

/**
 * A banner's page indicator: a view the banner lays over its pages, told of the number of pages
 * and of each page change.
 */
public interface Indicator {

    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    /** The pages were set: count of them, the one at currentPosition shown. */
    void onPageChanged(int count, int currentPosition);

    /** The page at position (0 to count - 1) is now shown. */
    void onPageSelected(int position);
}
