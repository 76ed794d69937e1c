/*
 * Stand-in for banner 1.x (com.youth.banner:banner 1.4.x, not served: the served banner 2.2.3 takes
 * the same package with another API): told of a tap on a page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position indexes the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
