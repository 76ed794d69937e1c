/*
 * Stand-in for the NetEase IM kit's friend-change observer provider (the IM service is not rebuilt): the flag
 * adds (true) or removes (false) an observer; no change ever arrives, so none is called.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FriendObserverProvider {

    private static final Set<Observer<FriendChangedNotify>> friendChangedObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<MuteListChangedNotify>> muteChangedObservers = new CopyOnWriteArraySet<>();

    public static void registerFriendChangedObserver(Observer<FriendChangedNotify> observer, boolean register) {
        ObserverSets.update(friendChangedObservers, observer, register);
    }

    public static void registerMuteChangedObserver(Observer<MuteListChangedNotify> observer, boolean register) {
        ObserverSets.update(muteChangedObservers, observer, register);
    }
}
