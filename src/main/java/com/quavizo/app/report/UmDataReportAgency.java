package com.quavizo.app.report;

/**
 * The "um" agency of AllDataReportAgency: registrations and payments go to the shared
 * attribution report with the channel name "um".
 */
public class UmDataReportAgency extends PlainReportAgency {

    private static volatile UmDataReportAgency instance;

    private UmDataReportAgency() {
    }

    public static UmDataReportAgency getInstance() {
        if (instance == null) {
            synchronized (UmDataReportAgency.class) {
                if (instance == null) {
                    instance = new UmDataReportAgency();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getChannelName() {
        return "um";
    }
}
