package com.quavizo.app.report;

/**
 * The third of ReportManager's plain channels: registrations and payments go to the shared
 * attribution report with the channel name "third".
 */
public class ThirdReportChannel extends PlainReportChannel {

    private static volatile ThirdReportChannel instance = null;

    private ThirdReportChannel() {
    }

    public static ThirdReportChannel getInstance() {
        if (instance == null) {
            synchronized (ThirdReportChannel.class) {
                if (instance == null) {
                    instance = new ThirdReportChannel();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getChannelName() {
        return "third";
    }
}
