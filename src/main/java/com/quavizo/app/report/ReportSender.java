package com.quavizo.app.report;

import android.util.Log;

/**
 * Hands the channels' attribution reports (payment and registration JSON) on. No endpoint for
 * them is known, so each report is written to the log under the tag "ReportSender".
 */
public class ReportSender {

    private static final String TAG = "ReportSender";

    /** Sends the JSON of a ReportAdData (a payment). */
    public static void sendAd(String json) {
        Log.i(TAG, "ad: " + json);
    }

    /** Sends the JSON of a ReportRegisterData (a registration). */
    public static void sendRegister(String json) {
        Log.i(TAG, "register: " + json);
    }
}
