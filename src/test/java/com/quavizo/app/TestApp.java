package com.quavizo.app;

import com.quavizo.app.core.view.splash.AppStyleHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Application of every test (robolectric.properties). Robolectric gives each test a new Application but keeps
 * static fields from the test before, so the app's process-wide singletons, which hold the old Application, its
 * client and its subscribers, are dropped first and made anew with this one, as in a new process.
 */
public class TestApp extends App {

    private static final String[] SINGLETONS = {
            "app.network.ApiClient", "storage.AppDirUtils", "com.quavizo.app.model.UserInfoModel",
            "message.MessageStore", "session.UserSessionManager", "downloader.DownloadCompleteHandler",
            "com.quavizo.app.report.ReportManager", "com.quavizo.app.report.AllDataReportAgency",
            "com.quavizo.app.report.TouTiaoSdkAgency", "com.quavizo.app.core.view.cloud_vegame.VeGameFloatManager",
            "com.volcengine.cloudgame.VeGameEngine", "com.lzy.okgo.db.DownloadManager", "com.quavizo.app.core.view.splash.AppStyleHelper"};

    @Override
    public void onCreate() {
        for (String name : SINGLETONS) {
            try {
                ReflectionHelpers.setStaticField(Class.forName(name), "instance", null);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        ReflectionHelpers.setStaticField(AppStyleHelper.class, "homeCount", 0);
        ReflectionHelpers.setStaticField(App.class, "proxy", null);
        ReflectionHelpers.setStaticField(App.class, "deviceInfoCache", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        super.onCreate();
    }
}
