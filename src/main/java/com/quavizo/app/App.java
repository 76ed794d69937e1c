package com.quavizo.app;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import app.network.ApiClient;

/**
 * The Application: its instance serves as the app's Context wherever the code needs one.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        ApiClient.getInstance().init2(this);
    }
}
