/*
 * Stand-in for the Volcengine cloud-game SDK (veGame, com.volcengine.*), a service that is not rebuilt here:
 * only the members the project calls, written from its calls. Nothing here reaches a network.
 */
package com.volcengine.androidcloud.common.log;

import android.util.Log;

/** The SDK's log: hands each line to Android's log. */
public class AcLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
