package com.youth.banner2.util;

import androidx.lifecycle.LifecycleOwner;

/**
 * What a banner does at its owner's start, stop and destroy; BannerLifecycleObserverAdapter
 * forwards those three events to it.
 */
public interface BannerLifecycleObserver {

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
