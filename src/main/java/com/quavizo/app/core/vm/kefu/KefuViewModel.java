package com.quavizo.app.core.vm.kefu;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.kefu.KefuRepository;

import callback.ResultCallback;

/**
 * The customer-service centre's view model, over {@link KefuRepository}.
 */
public class KefuViewModel extends AbsViewModel<KefuRepository> {

    public KefuViewModel(@NonNull Application application) {
        super(application);
    }

    public void getKefuInfo(ResultCallback callback) {
        if (pageId != null) {
            pageId.getKefuInfo(callback);
        }
    }
}
