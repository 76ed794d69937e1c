/*
 * Stand-in for the Baidu action SDK (com.baidu.mobads.action, not served by any registry): the
 * SDK's entry point for conversion actions. The calls are accepted and dropped; nothing is sent
 * anywhere. Written from the project's calls.
 */
package com.baidu.mobads.action;

import android.content.Context;

import org.json.JSONObject;

public class BaiduAction {

    public static void setPrintLog(boolean printLog) {
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void logAction(String actionType, JSONObject actionParam) {
    }
}
