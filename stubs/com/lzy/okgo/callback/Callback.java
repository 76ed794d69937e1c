/*
 * Stand-in for the OkGo library (not served by any registry): what an executed OkGo request reports to. The
 * request converts the HTTP response on its background thread with convertResponse, then calls the others on the
 * Android main thread, in the order onStart, downloadProgress (file downloads), onSuccess or onError, onFinish.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class Callback<T> {

    /** Called before the request is sent. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Called with the converted body of a 2xx response. */
    public abstract void onSuccess(Response<T> response);

    /** Called when the request failed, got a non-2xx response, or its body could not be converted. */
    public void onError(Response<T> response) {
    }

    /** Called last, after onSuccess or onError. */
    public void onFinish() {
    }

    /** Called as a downloaded body arrives. */
    public void downloadProgress(Progress progress) {
    }

    /**
     * Turns a 2xx response into the body handed to onSuccess. Runs on the request's background thread; the
     * request closes the response afterwards.
     */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
