package com.quavizo.app.report;

/**
 * The second of ReportManager's plain channels: registrations and payments go to the shared
 * attribution report with the channel name "second".
 */
public class SecondReportChannel extends PlainReportChannel {

    private static volatile SecondReportChannel instance = null;

    private SecondReportChannel() {
    }

    public static SecondReportChannel getInstance() {
        if (instance == null) {
            synchronized (SecondReportChannel.class) {
                if (instance == null) {
                    instance = new SecondReportChannel();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getChannelName() {
        return "second";
    }
}
