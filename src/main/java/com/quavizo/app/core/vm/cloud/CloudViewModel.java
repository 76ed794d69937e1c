/*
 * Holds no state of its own. Every method checks the repository field pageId, inherited from
 * AbsViewModel, and passes its arguments and callback through unchanged. The callback's own hooks
 * are therefore the only sign of a result.
 */
package com.quavizo.app.core.vm.cloud;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.cloud.CloudRepository;

import java.util.Map;

import callback.ResultCallback;

/**
 * The cloud hang-up screen's view model: each call goes to the same-named {@link CloudRepository} request, and is
 * dropped, with no callback, when there is no repository.
 */
public class CloudViewModel extends AbsViewModel<CloudRepository> {

    public CloudViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The game id gid is handed on as a string, unparsed.
     */
    public void getVeToken(String gid, ResultCallback callback) {
        if (pageId != null) {
            pageId.getVeToken(gid, callback);
        }
    }

    public void getGameList(ResultCallback callback) {
        if (pageId != null) {
            pageId.getGameList(callback);
        }
    }

    public void getCourse(ResultCallback callback) {
        if (pageId != null) {
            pageId.getCourse(callback);
        }
    }

    public void getNotices(ResultCallback callback) {
        if (pageId != null) {
            pageId.getNotices(callback);
        }
    }

    /**
     * The params map goes to the repository as given; the caller builds its keys.
     */
    public void startHangup(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.startHangup(params, callback);
        }
    }

    /**
     * Takes a map in the same way as startHangup, passed on untouched.
     */
    public void exitHangup(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.exitHangup(params, callback);
        }
    }
}
