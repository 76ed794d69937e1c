/*
 * Reports game events to the ByteDance AppLog SDK and, separately, sends activation tracking
 * requests to an ad endpoint. Two flags set by the caller decide which path runs. trackingEnabled,
 * together with the app-key prefix check, controls SDK init and the login, register and purchase
 * events. advertEnabled controls the tracking requests: event type 0 at init, 1 at register and 2
 * at purchase. Both flags start false, so they must be set before init and the event calls for
 * anything to be sent. uploadDeviceInfo depends on neither flag.
 */
package com.quavizo.app.report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.quavizo.app.config.AppConfig;
import com.quavizo.app.config.OnPayConfig;
import com.quavizo.app.App;
import com.quavizo.app.core.pay.PayResultVo;
import utils.EncodeUtils;
import device.DeviceUtils;
import com.quavizo.app.network.RequestParams;
import com.quavizo.app.network.request.ApiRequest;
import com.quavizo.app.network.request.BaseMessage;
import com.quavizo.app.network.statistics.TsStatisticsApi;
import signing.RequestSigner;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 头条统计SDK
 */
public class TouTiaoSdkAgency {

    private boolean advertEnabled = false;

    private boolean trackingEnabled = false;


    private TouTiaoSdkAgency() {
    }

    private static volatile TouTiaoSdkAgency instance;

    public static TouTiaoSdkAgency getInstance() {
        if (instance == null) {
            synchronized (TouTiaoSdkAgency.class) {
                if (instance == null) {
                    instance = new TouTiaoSdkAgency();
                }
            }
        }
        return instance;
    }

    /**
     * 按 key={value}& 的格式把参数拼接到url后面
     */
    private String buildParamsUrl(String url, Map<String, String> params) {
        // Example: url "u?" with a=1 and b=2 gives u?a={1}&b={2}, because the trailing ampersand
        // is cut off; a null or empty map returns the url unchanged.
        StringBuilder paramsStringBuilder = new StringBuilder();
        paramsStringBuilder.append(url);
        if (params == null || params.size() == 0) {
            return paramsStringBuilder.toString();
        }
        // The order follows the map's iteration order; for the TreeMap from buildActivateUrl this
        // is sorted by key, so the string that gets signed always comes out the same for the same
        // values.
        Set<String> sortKeySet = params.keySet();
        for (String key : sortKeySet) {
            String value = params.get(key);
            paramsStringBuilder.append(key);
            paramsStringBuilder.append("=");

            paramsStringBuilder.append("{");
            paramsStringBuilder.append(value);
            paramsStringBuilder.append("}");

            paramsStringBuilder.append("&");
        }
        Logger.e("createParamsUrl  = " + paramsStringBuilder.toString());
        return paramsStringBuilder.toString().substring(0, paramsStringBuilder.length() - 1);
    }

    /**
     * 是否合法
     */
    private boolean isTgidAllowed() {
        // An empty or missing allow list permits every app key; otherwise the key must start with
        // one of the entries, so key ab12 passes with entry ab but not with b1.
        String game_tgid = RequestSigner.getAppKey();
        List<String> toutiaoTgids = AppConfig.toutiaoTgids;
        if (toutiaoTgids == null || toutiaoTgids.isEmpty()) {
            Logger.e("tgids is empty......");
            return true;
        }
        for (String id : toutiaoTgids) {
            if (game_tgid.startsWith(id)) {
                return true;
            }
        }
        return false;
    }

    private String buildActivateUrl(int type, String model) {
        String callback = "";
        String android_id = EncodeUtils.encode(DeviceUtils.getAndroidId(App.getInstance()));
        String os = "0";

        // The signature is computed over the whole unsigned URL with a fixed suffix appended, then
        // added as one more key; with TreeMap ordering it ends up between os and source in the
        // final URL.
        Map<String, String> params = new TreeMap<>();
        params.put("callback", callback);
        params.put("muid", android_id);
        params.put("os", os);
        params.put("source", model);
        // conv_time is the current time in milliseconds, so each call gives a different URL and
        // signature.
        params.put("conv_time", String.valueOf(System.currentTimeMillis()));
        params.put("event_type", String.valueOf(type));

        String beforeSignature = buildParamsUrl("http://ad.toutiao.com/track/activate/?", params);
        String signature = EncodeUtils.encode(beforeSignature + "vPRlDdO-jccYi-kHV-HMEjIgIVKhvCLWf");
        params.put("signature", signature);
        return buildParamsUrl("http://ad.toutiao.com/track/activate/?", params);
    }

    public void init(Context context) {
        if (isEnabled()) {
            Logger.e("TeaAgent.init");

            // Runs only when tracking is on and the app key passes the prefix check; the channel
            // name is built from the app key.
            InitConfig config = new InitConfig(String.valueOf(201347), "CHANNAL_" + RequestSigner.getAppKey());

            config.setUriConfig(0);
            // SDK log messages go to Logcat under the tag tea.
            config.setLogger((s, throwable) -> logError(s, throwable));

            config.setEnablePlay(true);
            config.setAbEnable(true);
            AppLog.init(context, config);
        }
        // The type 0 activation track does not depend on tracking: it is sent whenever adverts are
        // enabled, even if SDK init was skipped.
        if (isAdvertEnabled()) {
            sendTrack(0, "");
        }
    }

    private static void logError(String msg, Throwable e) {
        Log.e("tea", msg, e);
    }

    public boolean isAdvertEnabled() {
        return advertEnabled;
    }

    /**
     * 是否允许统计
     */
    public boolean isEnabled() {
        return trackingEnabled && isTgidAllowed();
    }

    public void onAppResume(Context context) {
        isEnabled();
    }

    public void onAppPause(Context context) {
        isEnabled();
    }

    public void sendTrack(int type, String model) {
        if (isAdvertEnabled()) {
            // The request is sent without waiting for a result; only onSuccess is overridden, and
            // it just logs the status code and body.
            OkGo.get(buildActivateUrl(type, model)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    Logger.e("response.code() = " + response.code());
                    Logger.e("result :" + result);
                }
            });
        }
    }

    public Disposable uploadDeviceInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        // Prefers the cached Android id and falls back to reading it from the device; the OAID
        // comes from the cache only.
        if (App.getDeviceInfoCache().getAndroidId() != null) {
            params.put("android_id", App.getDeviceInfoCache().getAndroidId());
        } else {
            params.put("android_id", DeviceUtils.getAndroidId(App.getInstance()));
        }
        params.put("package_name", App.getInstance().getPackageName());
        params.put("oaid", App.getDeviceInfoCache().getOaid());
        // The returned Disposable lets the caller cancel the request; the server reply is only
        // logged.
        return new ApiRequest().api

                .request(new TypeToken<BaseMessage<String>>() {
                }, "http://api.sample-games.example/advert/julang_test", params)
                .subscribe(baseMessage -> {
                    if (baseMessage.isSuccess()) {
                        Log.e("sendAdvert", "Success");
                    } else {
                        // An empty server message is replaced with the generic bad-server text
                        // before it is logged.
                        if (TextUtils.isEmpty(baseMessage.message)) {
                            baseMessage.message = RequestParams.ApiErrorCode.BAD_SERVER.getErrorMessage();
                        }
                        Log.e("sendAdvert", baseMessage.message);
                    }
                });
    }

    public void setAdvertEnabled(boolean enableAdverts) {
        this.advertEnabled = enableAdverts;
    }

    public void setTrackingEnabled(final boolean enable) {
        this.trackingEnabled = enable;
    }

    public void reportLogin() {
        reportLoginWithType("mobile");
    }

    public void reportLoginWithType(String type) {
        // Sent only when enabled; login sends no ad track, unlike register and purchase.
        if (isEnabled()) {
            GameReportHelper.onEventLogin(type, true);
            TsStatisticsApi.getInstance().onEvent("login");
        }
    }

    public void reportPurchase(String pay_way, PayResultVo payResultVo) {
        String packageTag = "app_" + App.getInstance().getPackageName();
        reportPurchaseInternal(packageTag, pay_way, payResultVo);
    }

    /**
     * With a null result, or an amount that cannot be parsed, fee keeps its default of 100 and is
     * reported as such. An amount below OnPayConfig.minPayAmount skips only the revenue event. The purchase
     * counter and the ad track are still sent.
     */
    public void reportPurchaseInternal(String client, String pay_way, PayResultVo payResultVo) {
        if (isEnabled()) {
            String out_trade_no = "";
            String amount = "100";
            boolean isAllow = true;
            float fee = 100;
            if (payResultVo != null) {
                out_trade_no = payResultVo.getOut_trade_no();
                amount = payResultVo.getAmount();
                try {
                    fee = Float.parseFloat(amount);
                    // Below the minimum, fee is reset to 100, which then only shows up in the log
                    // line, because isAllow already blocks the revenue event.
                    if (fee < OnPayConfig.minPayAmount) {
                        //非法，不准许
                        isAllow = false;
                        fee = 100f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.e("setPurchase------out_trade_no = " + out_trade_no + "\namount = " + fee);
            }
            if (isAllow) {
                //统计充值金额
                if (fee < 1) {
                    GameReportHelper.onEventPurchase(
                            client, null, null, 1, pay_way, "RMB_fen", true, (int) (100 * fee));
                    Logger.e("setPurchase------上报金额RMB_fen = " + fee);
                } else {
                    GameReportHelper.onEventPurchase(
                            client, null, null, 1, pay_way, "RMB", true, (int) fee);
                    Logger.e("setPurchase------上报金额RMB = " + fee);
                }
            }

            Logger.e("TeaAgent Purchase------pay_way = " + pay_way);

            TsStatisticsApi.getInstance().onEvent("purchase");
        }
        // Sends the type 2 ad track with the pay way as its source, whether or not the tracking
        // check passed.
        if (isAdvertEnabled()) {
            sendTrack(2, pay_way);
        }
    }


    public void reportRegister() {
        reportRegisterWithType("mobile");
    }

    public void reportRegisterWithType(String type) {
        if (isEnabled()) {
            GameReportHelper.onEventRegister(type, true);
            TsStatisticsApi.getInstance().onEvent("register");
        }
        // Sends the type 1 ad track with an empty source, independent of the tracking check above.
        if (isAdvertEnabled()) {
            sendTrack(1, "");
        }
    }
}
