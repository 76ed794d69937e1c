/*
 * Stand-in for the OkGo library (not served by any registry): the global entry point. It holds the OkHttpClient
 * that OkGo requests (and the project's Retrofit services) run on, the global cache mode and retry count, and
 * makes GET, POST and DELETE requests. Written from the project's calls.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    /** How long stored responses stay valid (-1: forever); read only by cache modes that store responses. */
    private long cacheTime = -1L;
    private int retryCount = 3;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** A GET request for {@code url}; nothing is sent until it is executed. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** A form POST request for {@code url}; nothing is sent until it is executed. */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** A DELETE request for {@code url}; nothing is sent until it is executed. */
    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }

    public OkGo init(Application application) {
        this.context = application;
        return this;
    }

    /** The application given to {@link #init}; OkGo's download store and folders need it. */
    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("OkGo.getInstance().init(Application) has not been called");
        }
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            throw new IllegalArgumentException("okHttpClient == null");
        }
        synchronized (this) {
            this.okHttpClient = okHttpClient;
        }
        return this;
    }

    /** The client set with {@link #setOkHttpClient}, or a default client until one is set. */
    public OkHttpClient getOkHttpClient() {
        synchronized (this) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient();
            }
            return okHttpClient;
        }
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** How many times a request that failed on the network is sent again before its callback hears of it. */
    public OkGo setRetryCount(int retryCount) {
        if (retryCount < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Cancels the calls queued or running on the client whose request was given {@code tag}. */
    public void cancelTag(Object tag) {
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
