package com.quavizo.app.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within 500 ms of the last one counted is a fast click.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    /** Whether this tap comes within 500 ms of the last tap that was not one; such a tap is not counted. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
