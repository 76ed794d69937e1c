/*
 * Stand-in for the NetEase IM kit's system-notification provider (the IM service is not rebuilt): it keeps the
 * registered observers; no notification ever arrives, so none is called.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SystemMessageProvider {

    private static final Set<SystemMessageInfoObserver> messageObservers = new CopyOnWriteArraySet<>();
    private static final Set<SystemUnreadCountObserver> unreadCountObservers = new CopyOnWriteArraySet<>();

    public static void addSystemMessageInfoObserver(SystemMessageInfoObserver observer) {
        messageObservers.add(observer);
    }

    public static void removeSystemMessageInfoObserver(SystemMessageInfoObserver observer) {
        messageObservers.remove(observer);
    }

    public static void addSystemUnreadCountObserver(SystemUnreadCountObserver observer) {
        unreadCountObservers.add(observer);
    }

    public static void removeSystemUnreadCountObserver(SystemUnreadCountObserver observer) {
        unreadCountObservers.remove(observer);
    }
}
