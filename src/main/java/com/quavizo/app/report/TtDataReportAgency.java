package com.quavizo.app.report;

/**
 * The "tt" agency of AllDataReportAgency: registrations and payments go to the shared
 * attribution report with the channel name "tt".
 */
public class TtDataReportAgency extends PlainReportAgency {

    private static volatile TtDataReportAgency instance;

    private TtDataReportAgency() {
    }

    public static TtDataReportAgency getInstance() {
        if (instance == null) {
            synchronized (TtDataReportAgency.class) {
                if (instance == null) {
                    instance = new TtDataReportAgency();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getChannelName() {
        return "tt";
    }
}
