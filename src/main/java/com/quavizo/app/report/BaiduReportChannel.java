/*
 * Reports register, login and purchase events to the Baidu action SDK and, for register and
 * purchase, also to the app's own report endpoints through the base class. It is a lazily created
 * singleton whose calls are gated by two inherited flags: reportEnabled, fixed in the constructor,
 * and initialized, set only by a pass through init.
 */
package com.quavizo.app.report;

import android.content.Context;

import com.baidu.mobads.action.BaiduAction;
import com.quavizo.app.core.pay.PayResultVo;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduReportChannel extends ReportChannel {
    private static final String LOG_TAG = "c";

    private static volatile BaiduReportChannel instance = null;

    private BaiduReportChannel() {
        reportEnabled = true;
        // The final value comes from isSupported; while that returns false, init does nothing,
        // initialized stays false and every report method below skips its work.
        reportEnabled = isSupported();
    }

    private boolean isSupported() {
        return false;
    }

    /**
     * Double-checked locking on the volatile field builds one instance and lets other threads see
     * it fully built.
     */
    public static BaiduReportChannel getInstance() {
        if (instance == null) {
            synchronized (BaiduReportChannel.class) {
                if (instance == null) {
                    instance = new BaiduReportChannel();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        if (reportEnabled) {
            //设置开启日志,发布时请关闭日志
            BaiduAction.setPrintLog(true);
            BaiduAction.init(context, 0, "");
            //设置激活间隔时间
            BaiduAction.setActivateInterval(context, 30);
            BaiduAction.setPrivacyStatus(1);
            // Set only after the SDK calls above, so report methods never reach the SDK before it
            // is set up.
            initialized = true;
            log(LOG_TAG, "init");
        }
    }

    @Override
    public void reportRegister(String client, String uid, String username, String userTgid) {
        // Calls made before init or with reporting disabled are dropped, not queued.
        if (initialized && reportEnabled) {
            JSONObject extraParams = new JSONObject();
            try {
                extraParams.put("accountID", uid);
                extraParams.put("username", username);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaiduAction.logAction("REGISTER", extraParams);
            log(LOG_TAG, "register\n" + paramsToString(extraParams));
            // The backend register report gets username and tgid but not uid.
            sendRegisterReport(client, username, userTgid);
        }
    }

    @Override
    protected void reportLogin(String client, String uid, String username, String tguid) {
        if (initialized && reportEnabled) {
            JSONObject extraParams = new JSONObject();
            try {
                extraParams.put("accountID", uid);
                extraParams.put("username", username);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaiduAction.logAction("LOGIN", extraParams);
            log(LOG_TAG, "login\n" + paramsToString(extraParams));
        }
    }

    @Override
    public void reportAppStart(Context context) {
        if (initialized && reportEnabled) {
            log(LOG_TAG, "startApp");
        }
    }

    @Override
    public void reportPurchase(String client, String payWay, PayResultVo vo, String uid, String gid) {
        if (initialized && reportEnabled) {
            float money = vo.getFloatAmount();
            String order_id = vo.getOut_trade_no();

            JSONObject extraParams = new JSONObject();
            try {
                extraParams.put("uid", uid);
                extraParams.put("orderId", order_id);
                // The SDK amount is in fen: a 12.5 amount becomes 1250.0, while sendAdReport below
                // receives the unscaled 12.5.
                extraParams.put("amount", money * 100);
                extraParams.put("currency", "rmb_fen");
                extraParams.put("payType", payWay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaiduAction.logAction("PURCHASE", extraParams);
            log(LOG_TAG, "purchase\n" + paramsToString(extraParams));
            sendAdReport(client, order_id, payWay, money, uid, gid);
        }
    }

    @Override
    protected String getChannelName() {
        return "baidu";
    }

    @Override
    protected void setPrivacyAllowed(boolean isAllowed) {
        super.setPrivacyAllowed(isAllowed);
        // Only a true value reaches the SDK; false goes no further than the superclass call above.
        if (reportEnabled && initialized) {
            if (isAllowed) {
                BaiduAction.setPrivacyStatus(1);
            }
        }
        log(LOG_TAG, "isReportChannel = " + reportEnabled);
        log(LOG_TAG, "isFinishInit = " + initialized);
        log(LOG_TAG, "isAllowed = " + isAllowed);
    }

    /**
     * Renders each key as a key=value line, e.g. accountID=7 followed by a newline; a value that
     * can't be read as a string prints empty, and null input returns null.
     */
    private String paramsToString(JSONObject extraParams) {
        if (extraParams == null) return null;
        StringBuilder builder = new StringBuilder();
        Iterator<String> keys = extraParams.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String val = "";
            try {
                val = extraParams.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            builder.append(key).append("=").append(val).append("\n");
        }
        return builder.toString();
    }
}
