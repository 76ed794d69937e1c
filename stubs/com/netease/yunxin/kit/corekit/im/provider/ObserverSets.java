/*
 * Part of the NetEase IM kit stand-ins: adds an observer to, or removes it from, a provider's set by the
 * register flag the providers take.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import java.util.Set;

final class ObserverSets {

    private ObserverSets() {
    }

    static <T> void update(Set<T> observers, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
