package com.quavizo.app.network.rx;

import java.util.Map;

import callback.ResultCallback;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Receives one request's reply: {@link #onSuccess} with the reply, {@link #onFailure} with the message of a
 * request that failed. The bound callback hears when the request starts ({@code onBefore}), fails and ends
 * ({@code onAfter}).
 */
public abstract class ApiObserver<T> extends DisposableSubscriber<T> {

    /** The parameters the request was made with. */
    protected final Map<String, String> params;
    private ResultCallback callback;

    public ApiObserver(Map<String, String> params) {
        this.params = params;
    }

    public ApiObserver<T> bindCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (callback != null) {
            callback.onBefore();
        }
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    public abstract void onSuccess(T data);

    public void onFailure(String msg) {
        if (callback != null) {
            callback.onFailure(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage() == null ? e.toString() : e.getMessage());
        if (callback != null) {
            callback.onAfter();
        }
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.onAfter();
        }
    }
}
