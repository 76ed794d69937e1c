/*
 * Base class for report channels: subclasses forward events to their own SDK, while the shared
 * helpers build purchase and register payloads, serialize them with Gson and pass them to
 * ReportSender. The two flags gate each subclass's report methods.
 */
package com.quavizo.app.report;

import android.content.Context;

import com.google.gson.Gson;
import com.quavizo.app.App;
import com.quavizo.app.core.data.model.ReportAdData;
import com.quavizo.app.core.data.model.ReportRegisterData;
import com.quavizo.app.core.pay.PayResultVo;
import com.quavizo.app.utils.DeviceIdUtils;

import signing.RequestSigner;

public abstract class ReportChannel {

    /**
     * 上报开关
     */
    protected boolean reportEnabled = false;

    /**
     * Set by a subclass's init once its SDK is set up.
     */
    protected boolean initialized = false;

    public abstract void init(Context context);

    /**
     * No-op by default; channels override it to forward consent to their SDK.
     */
    protected void setPrivacyAllowed(boolean isAllowed) {

    }

    protected abstract void reportAppStart(Context context);

    protected abstract void reportRegister(String client, String uid, String username, String userTgid);

    protected abstract void reportLogin(String client, String uid, String username, String userTgid);

    protected abstract void reportPurchase(String client, String payWay, PayResultVo vo, String uid, String gid);

    protected abstract String getChannelName();

    protected void sendAdReport(String client, String out_trade_no, String payWay, float money, String uid, String gid) {
        // Negative amounts are skipped; zero is still sent.
        if (money >= 0) {
            try {
                ReportAdData reportAdData = new ReportAdData();
                reportAdData.gid = gid;
                // Sent as decimal text, e.g. 12.5f becomes "12.5".
                reportAdData.money = String.valueOf(money);
                reportAdData.payWay = payWay;
                // Ends with a dash, e.g. com.zszsy.gamegh-baidu- for the Baidu channel.
                reportAdData.type = "com.zszsy.gamegh-" + getChannelName() + "-";
                reportAdData.uid = uid;
                reportAdData.device_id = DeviceIdUtils.getDeviceId(App.getInstance());
                reportAdData.out_trade_no = out_trade_no;
                reportAdData.client = client;
                String content = new Gson().toJson(reportAdData);
                ReportSender.sendAd(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void sendRegisterReport(String client, String username, String user_tgid) {
        try {
            ReportRegisterData reportRegisterData = new ReportRegisterData();
            // The tgid is appended to the device text, e.g. "<device info>-tgid-42".
            reportRegisterData.deviceinfo = ReportRegisterData.getDeviceInfo() + "-tgid-" + user_tgid;
            reportRegisterData.packageinfo = "com.zszsy.gamegh-" + getChannelName() + "-" + RequestSigner.getVersion();
            reportRegisterData.username = username;
            reportRegisterData.user_tgid = user_tgid;
            reportRegisterData.device_id = DeviceIdUtils.getDeviceId(App.getInstance());
            reportRegisterData.client = client;
            String content = new Gson().toJson(reportRegisterData);
            ReportSender.sendRegister(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty here, so log calls print nothing unless a subclass overrides it.
     */
    protected void log(String tag, String msg) {
    }
}
