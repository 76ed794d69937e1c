/*
 * Stand-in for banner 1.x (com.youth.banner:banner 1.4.x, not served: the served banner 2.2.3 takes
 * the same package with another API): the style and gravity codes a Banner takes, with the
 * library's values.
 */
package com.youth.banner;

public class BannerConfig {

    /** setBannerStyle: a row of dots, the current page's one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;

    /** setIndicatorGravity: the indicator at the bottom left. */
    public static final int LEFT = 5;
    /** setIndicatorGravity: the indicator at the bottom centre. */
    public static final int CENTER = 6;
    /** setIndicatorGravity: the indicator at the bottom right. */
    public static final int RIGHT = 7;
}
