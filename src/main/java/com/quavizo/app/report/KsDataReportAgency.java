package com.quavizo.app.report;

/**
 * The "ks" agency of AllDataReportAgency: registrations and payments go to the shared
 * attribution report with the channel name "ks".
 */
public class KsDataReportAgency extends PlainReportAgency {

    private static volatile KsDataReportAgency instance;

    private KsDataReportAgency() {
    }

    public static KsDataReportAgency getInstance() {
        if (instance == null) {
            synchronized (KsDataReportAgency.class) {
                if (instance == null) {
                    instance = new KsDataReportAgency();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getChannelName() {
        return "ks";
    }
}
