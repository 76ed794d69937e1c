/*
 * Forwards wallet calls to the inherited repository pageId, with a null check on each. No state is
 * kept between calls.
 */
package com.quavizo.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.user.TopUpRepository;

import callback.ResultCallback;

/**
 * The platform-coin wallet's view model, over {@link TopUpRepository}.
 */
public class TopUpViewModel extends AbsViewModel<TopUpRepository> {

    public TopUpViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Takes no arguments besides the callback.
     */
    public void billUrl(ResultCallback callback) {
        if (pageId != null) {
            pageId.billUrl(callback);
        }
    }

    /**
     * The pid and amount are strings, forwarded without parsing or checks.
     */
    public void getPayInfo(String pid, String amount, ResultCallback callback) {
        if (pageId != null) {
            pageId.getPayInfo(pid, amount, callback);
        }
    }

    /**
     * Reaches the user refresh through TopUpRepository, guarded by the pageId check.
     */
    public void refreshUserDataWithNotification(ResultCallback callback) {
        if (pageId != null) {
            pageId.refreshUserDataWithNotification(callback);
        }
    }
}
