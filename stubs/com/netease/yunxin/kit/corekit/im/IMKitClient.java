/*
 * Stand-in for the NetEase IM kit's client (the IM SDK is not served and its service is not rebuilt): it keeps
 * whether the kit was set up and signed in, and signs out at once.
 */
package com.netease.yunxin.kit.corekit.im;

import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

public class IMKitClient {

    private static boolean initialized;
    private static boolean loggedIn;

    public static boolean hasInit() {
        return initialized;
    }

    public static boolean hasLogin() {
        return loggedIn;
    }

    public static void logoutIM(LoginCallback<Void> callback) {
        loggedIn = false;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
