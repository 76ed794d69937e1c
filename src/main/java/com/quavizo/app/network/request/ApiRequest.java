package com.quavizo.app.network.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.quavizo.app.network.RequestParams;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import signing.CryptoUtils;
import signing.RequestSigner;

/**
 * Plain requests outside the Retrofit services: {@link #api} posts a map of parameters as the signed "data" field
 * and reads the reply as a {@link BaseMessage}.
 */
public class ApiRequest {

    public final Api api = new Api();

    /** Posts the requests of an {@link ApiRequest} and reads their replies. */
    public static class Api {

        private static final Gson GSON = new Gson();

        /**
         * POSTs {@code params} with the common parameters to {@code url}, on the app's OkHttp client, and emits the
         * reply read as the type of {@code typeToken}, on the main thread. A request that fails emits a message that
         * is not a success and has no text.
         */
        public <T> Observable<BaseMessage<T>> request(TypeToken<BaseMessage<T>> typeToken, String url, Map<?, ?> params) {
            return Observable.fromCallable(() -> post(typeToken, url, params))
                    .onErrorReturn(e -> {
                        Logger.e(e, "request failed: " + url);
                        return new BaseMessage<T>();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        private <T> BaseMessage<T> post(TypeToken<BaseMessage<T>> typeToken, String url, Map<?, ?> params)
                throws IOException {
            // The common parameters go in first, so a uid or token the caller gives is the one sent.
            Map<String, String> fields = new TreeMap<>();
            RequestParams.addCommonParams(fields);
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                fields.put(String.valueOf(entry.getKey()), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
            FormBody body = new FormBody.Builder()
                    .add("data", CryptoUtils.encrypt(RequestSigner.sign(fields)))
                    .build();
            Request request = new Request.Builder().url(url).post(body).build();
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    throw new IOException("HTTP " + response.code() + " from " + url);
                }
                BaseMessage<T> message = GSON.fromJson(responseBody.string(), typeToken.getType());
                if (message == null) {
                    throw new IOException("empty reply from " + url);
                }
                return message;
            }
        }
    }
}
