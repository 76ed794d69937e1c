package com.youth.banner2.util;

import android.util.Log;

/**
 * The banner's log, under the tag "banner_log".
 */
public class LogUtils {

    private static final String TAG = "banner_log";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
