package com.quavizo.app.report;

import android.content.Context;

import com.quavizo.app.core.pay.PayResultVo;

/**
 * An agency of AllDataReportAgency without an SDK of its own: once initialised it sends
 * registrations and payments as the shared attribution reports (ReportSender) under its channel
 * name.
 */
abstract class PlainReportAgency extends AbsReportAgency {

    @Override
    public void init(Context appContext) {
        initialized = true;
    }

    @Override
    protected void onResume(Context context) {
        // No SDK session to resume.
    }

    @Override
    protected void reportLogin(String type, String username, String uid, String tgid) {
        // Logins go to no shared report.
    }

    @Override
    protected void reportRegisterEvent(String type, String username, String uid, String tgid) {
        if (initialized) {
            reportRegister(type, username, tgid);
        }
    }

    @Override
    protected void reportPurchase(String packageTag, String type, PayResultVo payResultVo, String uid, String tgid) {
        if (initialized) {
            reportPayment(packageTag, payResultVo.getOut_trade_no(), type, payResultVo.getFloatAmount(), uid, tgid);
        }
    }
}
