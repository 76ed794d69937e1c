/*
 * Gives a report channel with no SDK of its own a fixed behaviour. The constructor turns reporting
 * on and init marks the channel initialised. After that, each report method either logs under the
 * channel name or sends a shared report. Each report method acts only while initialized and
 * reportEnabled are both true.
 */
package com.quavizo.app.report;

import android.content.Context;

import com.quavizo.app.core.pay.PayResultVo;

/**
 * A report channel without an SDK of its own: once initialised it sends registrations and
 * payments as the shared attribution reports (ReportSender) under its channel name.
 */
abstract class PlainReportChannel extends ReportChannel {

    PlainReportChannel() {
        // Set here so that init goes on to mark the channel initialised; clearing it would stop
        // init and every report below.
        reportEnabled = true;
    }

    @Override
    public void init(Context context) {
        if (reportEnabled) {
            initialized = true;
            log(getChannelName(), "init");
        }
    }

    @Override
    protected void reportAppStart(Context context) {
        if (initialized && reportEnabled) {
            log(getChannelName(), "startApp");
        }
    }

    @Override
    protected void reportRegister(String client, String uid, String username, String userTgid) {
        // uid is not passed on: sendRegisterReport gets only client, username and userTgid.
        if (initialized && reportEnabled) {
            sendRegisterReport(client, username, userTgid);
        }
    }

    @Override
    protected void reportLogin(String client, String uid, String username, String userTgid) {
        // Logins are only logged with the uid and are never sent as a report.
        if (initialized && reportEnabled) {
            log(getChannelName(), "login uid=" + uid);
        }
    }

    @Override
    protected void reportPurchase(String client, String payWay, PayResultVo vo, String uid, String gid) {
        // The order number and float amount come from vo, so a null vo throws here before anything
        // is sent.
        if (initialized && reportEnabled) {
            sendAdReport(client, vo.getOut_trade_no(), payWay, vo.getFloatAmount(), uid, gid);
        }
    }
}
