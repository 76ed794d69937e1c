package com.quavizo.app.core.data.model;

import android.os.Build;

/**
 * The attribution report of one registration, sent as JSON by the report channels.
 */
public class ReportRegisterData {

    /** getDeviceInfo() + "-tgid-" + the user's tgid. */
    public String deviceinfo;
    /** "com.zszsy.gamegh-" + channel name + "-" + app version. */
    public String packageinfo;
    public String username;
    public String user_tgid;
    public String device_id;
    public String client;

    /** The device as brand-model-Android release, e.g. "google-Pixel 7-14". */
    public static String getDeviceInfo() {
        return Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE;
    }
}
