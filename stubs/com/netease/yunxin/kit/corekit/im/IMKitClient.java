/*
 * Stand-in for the NetEase IM kit's client (the IM SDK is not served and its service is not rebuilt): it keeps
 * whether the kit was set up and signed in, and signs out at once.
 */
package com.netease.yunxin.kit.corekit.im;

import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

public class IMKitClient {

    private static boolean initialized;
    private static boolean loggedIn;
    private static String account;

    public static boolean hasInit() {
        return initialized;
    }

    public static boolean hasLogin() {
        return loggedIn;
    }

    /** The signed-in account, or null when no one is signed in. */
    public static String account() {
        return account;
    }

    public static void logoutIM(LoginCallback<Void> callback) {
        loggedIn = false;
        account = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
