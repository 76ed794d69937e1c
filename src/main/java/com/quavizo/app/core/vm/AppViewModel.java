/*
 * Forwards app version, index extra data and index theme requests to the AppRepository kept in
 * pageId, with each result arriving through the given ResultCallback.
 */
package com.quavizo.app.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.AppRepository;

import callback.ResultCallback;

public class AppViewModel extends AbsViewModel<AppRepository> {
    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    public void getAppVersion(ResultCallback callBack) {
        // With no repository set, the call is a no-op and the callback is not invoked.
        if (pageId != null) {
            pageId.getAppVersion(callBack);
        }
    }

    public void getIndexAdditionalData(ResultCallback callBack) {
        if (pageId != null) {
            pageId.getIndexAdditionalData(callBack);
        }
    }

    public void getIndexTheme(ResultCallback callBack) {
        if (pageId != null) {
            pageId.getIndexTheme(callBack);
        }
    }
}
