/*
 * Passes settings loading, app-version lookup and getWxPayPulg requests to the inherited pageId
 * object. Each call is dropped silently when pageId is null. In that case the given callback is
 * never invoked, so callers must not wait on it.
 */
package com.quavizo.app.core.view.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.AppRepository;

import callback.ResultCallback;

public class SettingViewModel extends AbsViewModel<AppRepository> {
    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSettings(xc.SettingParams settingParams) {
        if (pageId != null) {
            pageId.loadSettings(settingParams);
        }
    }

    public void getAppVersion(ResultCallback iResultListener) {
        if (pageId != null) {
            pageId.getAppVersion(iResultListener);
        }
    }

    public void getWxPayPulg(ResultCallback resultCallback) {
        if (pageId != null) {
            pageId.getWxPayPulg(resultCallback);
        }
    }
}
