/*
 * Stand-in for the NetEase IM kit's conversation observer provider (the IM service is not rebuilt): the flag
 * adds (true) or removes (false) an observer; no conversation event ever arrives, so none is called.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MessageObserverProvider {

    /**
     * These sets only hold the observers. The kit's own provider instead passes each observer and
     * flag on to the IM SDK's message observe service, which calls the observers when
     * conversations change.
     */
    private static final Set<Observer<List<RecentContact>>> changeObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<RecentContact>> deleteObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<List<StickTopSessionInfo>>> syncStickObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<StickTopSessionInfo>> updateStickObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<StickTopSessionInfo>> addStickObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<StickTopSessionInfo>> removeStickObservers = new CopyOnWriteArraySet<>();

    public static void registerConversationChange(Observer<List<RecentContact>> observer, boolean register) {
        ObserverSets.update(changeObservers, observer, register);
    }

    public static void registerConversationDelete(Observer<RecentContact> observer, boolean register) {
        ObserverSets.update(deleteObservers, observer, register);
    }

    public static void registerConversationSyncStick(Observer<List<StickTopSessionInfo>> observer,
            boolean register) {
        ObserverSets.update(syncStickObservers, observer, register);
    }

    public static void registerConversationUpdateStick(Observer<StickTopSessionInfo> observer, boolean register) {
        ObserverSets.update(updateStickObservers, observer, register);
    }

    public static void registerConversationAddStick(Observer<StickTopSessionInfo> observer, boolean register) {
        ObserverSets.update(addStickObservers, observer, register);
    }

    public static void registerConversationRemoveStick(Observer<StickTopSessionInfo> observer, boolean register) {
        ObserverSets.update(removeStickObservers, observer, register);
    }
}
