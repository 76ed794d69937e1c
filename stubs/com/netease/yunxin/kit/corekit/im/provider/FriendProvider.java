/*
 * Stand-in for the NetEase IM kit's friend provider (the IM service is not rebuilt): it keeps the registered
 * friend observers; this client is never signed in to IM, so it has no friends and the lists are empty.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.yunxin.kit.corekit.im.model.FriendInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FriendProvider {

    private static final Set<FriendObserver> friendObservers = new CopyOnWriteArraySet<>();

    public static void registerFriendObserver(FriendObserver observer) {
        friendObservers.add(observer);
    }

    public static void unregisterFriendObserver(FriendObserver observer) {
        friendObservers.remove(observer);
    }

    public static List<String> getMyFriendAccounts() {
        return new ArrayList<>();
    }

    public static List<FriendInfo> getFriendList() {
        return new ArrayList<>();
    }
}
