/*
 * Stand-in for the NetEase IM kit's sign-in provider (the IM service is not rebuilt): it keeps the registered
 * login-sync observers; no sync ever runs, so none is called.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AuthProvider {

    private static final Set<LoginSyncObserver> loginSyncObservers = new CopyOnWriteArraySet<>();

    public static void registerLoginSyncObserver(LoginSyncObserver observer) {
        loginSyncObservers.add(observer);
    }

    public static void unregisterLoginSyncObserver(LoginSyncObserver observer) {
        loginSyncObservers.remove(observer);
    }
}
