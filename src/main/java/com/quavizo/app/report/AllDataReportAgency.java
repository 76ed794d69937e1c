/*
 * Passes each reporting call on to the four agencies created in the private constructor, always in
 * the same order. It is a process-wide singleton, built lazily. initAll hands the application
 * context to each agency's init. Payments are filtered by order number against the last reported
 * order only, so an order repeated right away is dropped, but one repeated after a different order
 * is reported again.
 */
package com.quavizo.app.report;

import android.content.Context;

import com.quavizo.app.App;
import com.quavizo.app.core.pay.PayResultVo;
import com.quavizo.app.model.UserInfoModel;
import signing.RequestSigner;

import java.util.ArrayList;
import java.util.List;

public class AllDataReportAgency {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile AllDataReportAgency instance;

    /**
     * Filled once in the constructor and not changed afterwards, so each call reaches all four
     * agencies in the same order.
     */
    private List<AbsReportAgency> mList = new ArrayList<>();

    private AllDataReportAgency() {
        mList.add(TtDataReportAgency.getInstance());
        mList.add(UmDataReportAgency.getInstance());
        mList.add(KsDataReportAgency.getInstance());
        mList.add(TencentDataAgency.getInstance());
    }

    public static AllDataReportAgency getInstance() {
        if (instance == null) {
            synchronized (AllDataReportAgency.class) {
                if (instance == null) {
                    instance = new AllDataReportAgency();
                }
            }
        }
        return instance;
    }

    public void initAll(Context appContext) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        for (AbsReportAgency report : mList) {
            report.init(appContext);
        }

    }

    public void reportMobileLogin(String username, String uid, String game_tgid) {
        reportLoginEvent("mobile", username, uid, game_tgid);
    }


    public void reportLoginEvent(String type, String username, String uid, String game_tgid) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        for (AbsReportAgency report : mList) {
            report.reportLogin(type, username, uid, game_tgid);
        }
    }


    /**
     * Order number of the last reported payment; only back-to-back duplicates are suppressed, so
     * the orders A, A, B, A are reported as A, B, A.
     */
    private String lastOutTradeNo = "";

    /**
     * The user id comes from UserInfoModel, the tgid from the app key and the client tag from the
     * package name; reportPaymentInternal repeats the same order-number check, so direct calls to
     * it are filtered as well.
     */
    public void reportPayment(String pay_way, PayResultVo payResultVo) {
        String uid = String.valueOf(UserInfoModel.getInstance().getUID());
        String game_tgid = RequestSigner.getAppKey();
        if (!lastOutTradeNo.equals(payResultVo.getOut_trade_no())) {
            String packageTag = "app_" + App.getInstance().getPackageName();
            reportPaymentInternal(packageTag, pay_way, payResultVo, uid, game_tgid);
            lastOutTradeNo = payResultVo.getOut_trade_no();
        }
    }

    public void reportPaymentInternal(String client, String pay_way, PayResultVo payResultVo, String uid, String game_tgids) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        if (!lastOutTradeNo.equals(payResultVo.getOut_trade_no())) {
            for (AbsReportAgency report : mList) {
                report.reportPurchase(client, pay_way, payResultVo, uid, game_tgids);
            }
            lastOutTradeNo = payResultVo.getOut_trade_no();
        }
    }

    public void reportMobileRegister(String username, String uid, String game_tgid) {
        reportRegisterEvent("mobile", username, uid, game_tgid);
    }

    public void reportRegisterEvent(String type, String username, String uid, String game_tgid) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        for (AbsReportAgency report : mList) {
            report.reportRegisterEvent(type, username, uid, game_tgid);
        }
    }

    /**
     * Agencies that don't override setDebug ignore this call.
     */
    public void setDebug(boolean debug) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        for (AbsReportAgency report : mList) {
            report.setDebug(debug);
        }
    }

    public void onResume(Context context) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        for (AbsReportAgency report : mList) {
            report.onResume(context);
        }
    }
}
