/*
 * Stand-in for the NetEase kit's logger (not served): writes to the Android log under the library tag.
 */
package com.netease.yunxin.kit.alog;

import android.util.Log;

public class ALog {

    public static void d(String libTag, String tag, String msg) {
        Log.d(libTag, tag + ": " + msg);
    }
}
