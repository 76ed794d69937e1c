package com.quavizo.app.report;

/**
 * The fourth of ReportManager's plain channels: registrations and payments go to the shared
 * attribution report with the channel name "fourth".
 */
public class FourthReportChannel extends PlainReportChannel {

    private static volatile FourthReportChannel instance = null;

    private FourthReportChannel() {
    }

    public static FourthReportChannel getInstance() {
        if (instance == null) {
            synchronized (FourthReportChannel.class) {
                if (instance == null) {
                    instance = new FourthReportChannel();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getChannelName() {
        return "fourth";
    }
}
