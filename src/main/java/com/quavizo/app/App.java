package com.quavizo.app;

import android.app.Application;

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
    }
}
