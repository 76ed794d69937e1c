/*
 * Sends two form-style requests through the inherited api client and hands each reply to a static
 * handler. getPayTgid posts client_type 1 with an order number and expects PostAdData, while
 * checkToken posts a user id and token and expects a string body. Both return the Disposable of
 * their subscription so the caller can cancel it.
 */
package com.quavizo.app.core.vm;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.model.PostAdData;
import com.quavizo.app.network.RequestParams;
import com.quavizo.app.network.request.ApiRequest;
import com.quavizo.app.network.request.BaseMessage;

import com.orhanobut.logger.Logger;
import listener.StatusCallback;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdAuthService extends ApiRequest {

    public interface SuccessCallback<T> {
        void onSuccess(T t);
    }
    public Disposable getPayTgid(String orderNo, SuccessCallback callback) {
        Map map = new LinkedHashMap<String, String>();
        map.put("client_type", "1");
        map.put("order_no", orderNo);

        return this.api.request(new TypeToken<BaseMessage<PostAdData>>() {
        }, "https://gateway.example/advert/get_pay_tgid", map).subscribe((message) -> {
            onPayTgidResult(callback, message);
        });
    }

    public Disposable checkToken(String userId, String token, StatusCallback callback) {
        Map map = new LinkedHashMap<String, String>();
        map.put("uid", userId);
        map.put("token", token);

        return this.api.request(new TypeToken<BaseMessage<String>>() {
        }, "https://gateway.example/auth/check_token", map).subscribe((message) -> {
            onTokenCheckResult(callback, message);
        });
    }

    /**
     * On success, message.data goes to the callback, and a null callback is skipped. On failure it
     * only logs, substituting the BAD_SERVER text when the server sent none, and the callback is
     * not told.
     */
    private static void onPayTgidResult(SuccessCallback callback, BaseMessage message) throws Exception {
        if (message.isSuccess()) {
            Logger.d("getPayTgid post success");
            if (null != callback) {
                callback.onSuccess(message.data);
            }
        } else {
            if (TextUtils.isEmpty(message.message)) {
                message.message = RequestParams.ApiErrorCode.BAD_SERVER.getErrorMessage();
            }
            Logger.d("ad_event post failure : " + message.message);
        }
    }

    /**
     * Both outcomes reach the callback, with the BAD_SERVER text standing in for an empty server
     * message. The callback is not null-checked here.
     */
    private static void onTokenCheckResult(StatusCallback callback, BaseMessage message) throws Exception {
        if (message.isSuccess()) {
            callback.onSuccess();
        } else {
            if (TextUtils.isEmpty(message.message)) {
                message.message = RequestParams.ApiErrorCode.BAD_SERVER.getErrorMessage();
            }
            callback.onError(message.message);
        }
    }
}
