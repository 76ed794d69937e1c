/*
 * Base class for analytics reporters, one per service. Subclasses implement init, resume and the
 * login, register and purchase hooks, and may call the two shared helpers here. Each helper fills
 * a data model with the device id and a package tag, serializes it with Gson and passes the JSON
 * to ReportSender. Any Exception thrown on the way is printed and swallowed, so the caller does
 * not see it.
 */
package com.quavizo.app.report;

import android.content.Context;

import com.google.gson.Gson;
import com.quavizo.app.App;
import com.quavizo.app.core.data.model.ReportAdData;
import com.quavizo.app.core.data.model.ReportRegisterData;
import com.quavizo.app.core.pay.PayResultVo;
import signing.RequestSigner;
import com.quavizo.app.utils.DeviceIdUtils;

/**
 * 统计数据上传
 */
public abstract class AbsReportAgency {

    public static final int DEFAULT_TYPE = 0;

    protected boolean initialized = false;

    protected boolean reported = false;

    //初始化
    public abstract void init(Context appContext);

    /**
     * Does nothing by default; a subclass overrides it to pass a debug switch to its SDK.
     */
    protected void setDebug(boolean debug) {

    }

    protected abstract String getChannelName();

    protected abstract void onResume(Context context);

    protected void onEvent(String eventId, String eventName) {
    }

    //注册登录上报
    protected abstract void reportLogin(String type, String username, String uid, String tgid);

    //已经注册
    protected abstract void reportRegisterEvent(String type, String username, String uid, String tgid);

    protected abstract void reportPurchase(String packageTag, String type, PayResultVo payResultVo, String uid, String tgid);

    protected void reportPayment(String client, String out_trade_no, String type, float money, String uid, String tgid) {
        // The negated test also rejects NaN, because every comparison with NaN is false: -1 and
        // NaN return here, while 0 is reported.
        if (!(money >= 0)) {
            return;
        }
        try {
            //上传数据逻辑
            ReportAdData adData = new ReportAdData();
            adData.gid = tgid;//投放游戏id
            adData.money = String.valueOf(money);//支付金额
            adData.payWay = type;//支付方式
            // The tag is the package id, the channel name and a trailing dash; for a channel named
            // x it reads com.zszsy.gamegh-x-.
            adData.type = "com.zszsy.gamegh-" + getChannelName() + "-";
            adData.uid = uid;//应用的用户ID
            adData.device_id = DeviceIdUtils.getDeviceId(App.getInstance());
            adData.out_trade_no = out_trade_no;
            adData.client = client;
            String json = new Gson().toJson(adData);
            //上传支付数据
            ReportSender.sendAd(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void reportRegister(String client, String username, String user_tgid) {
        try {
            //上传数据逻辑
            ReportRegisterData adData = new ReportRegisterData();
            adData.deviceinfo = ReportRegisterData.getDeviceInfo();
            // The tgid is appended to the device info string, so it is sent twice: here and in
            // user_tgid.
            adData.deviceinfo = adData.deviceinfo + "-tgid-" + user_tgid;
            // Unlike the payment tag, this one ends with the version from RequestSigner.
            adData.packageinfo = "com.zszsy.gamegh-" + getChannelName() + "-" + RequestSigner.getVersion();
            adData.username = username;
            adData.user_tgid = user_tgid;
            adData.device_id = DeviceIdUtils.getDeviceId(App.getInstance());
            adData.client = client;
            ReportSender.sendRegister(new Gson().toJson(adData));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
