package com.quavizo.app;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.quavizo.app.report.AllDataReportAgency;
import com.quavizo.app.report.ReportManager;
import com.quavizo.app.report.TouTiaoSdkAgency;

import app.network.ApiClient;

/**
 * The Application: its instance serves as the app's Context wherever the code needs one.
 */
public class App extends Application {

    private static App instance;
    private static boolean ready;
    private static HttpProxyCacheServer proxy;
    private static DeviceInfoCache deviceInfoCache;

    public static App getInstance() {
        return instance;
    }

    /** Whether the app has started (its start-up calls are done). */
    public static boolean isReady() {
        return ready;
    }

    /** The app's one video cache, made on first use: getProxyUrl(url) gives the URL to play. */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    /** The device fields the signed requests carry, made on first use. */
    public static synchronized DeviceInfoCache getDeviceInfoCache() {
        if (deviceInfoCache == null) {
            deviceInfoCache = new DeviceInfoCache();
        }
        return deviceInfoCache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        ApiClient.getInstance().init2(this);
        // the attribution reports: their channels start, and the start is reported
        ReportManager.getInstance().initChannels(this);
        ReportManager.getInstance().reportAppStart(this);
        AllDataReportAgency.getInstance().initAll(this);
        TouTiaoSdkAgency.getInstance().init(this);
        ready = true;
    }
}
