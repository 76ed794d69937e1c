/*
 * Stand-in for the NetEase IM kit's result callback (the IM SDK is not served).
 */
package com.netease.yunxin.kit.corekit.im.login;

public interface LoginCallback<T> {

    void onSuccess(T data);

    void onError(int code, String message);
}
