/*
 * Stand-in for Bytedance RangersAppLog (com.bytedance.applog, not served by any registry): the
 * SDK's entry point. init only keeps the last config; nothing is sent anywhere. Written from the
 * project's calls.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    private static InitConfig initConfig;

    public static void init(Context context, InitConfig config) {
        initConfig = config;
    }
}
