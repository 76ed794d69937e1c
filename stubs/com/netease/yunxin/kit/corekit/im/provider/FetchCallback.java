/*
 * Stand-in for the NetEase IM kit's result callback (the kit is not served).
 */
package com.netease.yunxin.kit.corekit.im.provider;

public interface FetchCallback<T> {

    void onSuccess(T data);
}
