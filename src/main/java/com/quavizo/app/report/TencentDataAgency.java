package com.quavizo.app.report;

/**
 * The "tencent" agency of AllDataReportAgency: registrations and payments go to the shared
 * attribution report with the channel name "tencent".
 */
public class TencentDataAgency extends PlainReportAgency {

    private static volatile TencentDataAgency instance;

    private TencentDataAgency() {
    }

    public static TencentDataAgency getInstance() {
        if (instance == null) {
            synchronized (TencentDataAgency.class) {
                if (instance == null) {
                    instance = new TencentDataAgency();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getChannelName() {
        return "tencent";
    }
}
