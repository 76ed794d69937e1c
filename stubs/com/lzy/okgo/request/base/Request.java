/*
 * Stand-in for the OkGo library (not served by any registry): the base of OkGo's requests. It builds the OkHttp
 * request (URL, method, body from the subclass, tag), sends it on the client of OkGo.getInstance() (OkHttp's
 * background threads), sends it again after a network failure up to the global retry count, converts the response
 * with the callback, and reports to the callback on the Android main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String method;
    private Object tag;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    /** Sets the tag of the OkHttp request, by which its calls can be found. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The body to send, or null for a request without one. */
    protected RequestBody generateRequestBody() {
        return null;
    }

    private okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(url)
                .method(method, generateRequestBody());
        if (tag != null) {
            builder.tag(tag);
        }
        if (OkGo.getInstance().getCacheMode() == CacheMode.NO_CACHE) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return builder.build();
    }

    /**
     * Sends the request in the background and reports to {@code callback} on the main thread. The callback's
     * convertResponse decides what the body becomes.
     */
    @SuppressWarnings("unchecked")
    public void execute(Callback<? extends T> callback) {
        final Callback<T> cb = (Callback<T>) callback;
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            onMain(() -> {
                cb.onStart(this);
                cb.onError(new Response<T>(null, -1, e));
                cb.onFinish();
            });
            return;
        }
        onMain(() -> cb.onStart(this));
        send(request, cb, 0);
    }

    private void send(final okhttp3.Request request, final Callback<T> cb, final int retried) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retried < OkGo.getInstance().getRetryCount()) {
                    send(request, cb, retried + 1);
                    return;
                }
                deliver(cb, new Response<T>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(cb, new Response<T>(null, response.code(),
                                new IOException("HTTP " + response.code() + " " + response.message())));
                        return;
                    }
                    T body = cb.convertResponse(response);
                    deliver(cb, new Response<T>(body, response.code(), null));
                } catch (Throwable t) {
                    deliver(cb, new Response<T>(null, response.code(), t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> cb, final Response<T> response) {
        MAIN.post(() -> {
            try {
                if (response.getException() == null) {
                    cb.onSuccess(response);
                } else {
                    cb.onError(response);
                }
            } finally {
                cb.onFinish();
            }
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
