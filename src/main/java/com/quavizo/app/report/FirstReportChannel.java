package com.quavizo.app.report;

/**
 * The first of ReportManager's plain channels: registrations and payments go to the shared
 * attribution report with the channel name "first".
 */
public class FirstReportChannel extends PlainReportChannel {

    private static volatile FirstReportChannel instance = null;

    private FirstReportChannel() {
    }

    public static FirstReportChannel getInstance() {
        if (instance == null) {
            synchronized (FirstReportChannel.class) {
                if (instance == null) {
                    instance = new FirstReportChannel();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getChannelName() {
        return "first";
    }
}
