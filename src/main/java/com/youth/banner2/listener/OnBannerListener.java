package com.youth.banner2.listener;

/**
 * Told of a tap on a banner page, with the page's data and its index in the adapter's list.
 */
public interface OnBannerListener<T> {

    void OnBannerClick(T data, int position);
}
