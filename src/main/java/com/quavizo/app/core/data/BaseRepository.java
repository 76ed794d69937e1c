package com.quavizo.app.core.data;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.RequestParams;
import com.quavizo.app.network.rx.ApiObserver;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

import api.ApiUrls;
import app.network.ApiClient;
import callback.ResultCallback;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import scheduler.SchedulerProvider;
import signing.CryptoUtils;
import signing.RequestSigner;

/**
 * Base of the repositories: the services of the platform's servers, the signed envelope of a request's
 * parameters, the running requests (kept until the view model that owns them is cleared), and the load state of
 * a screen's data, posted under the screen's state key.
 */
public class BaseRepository {

    protected ApiService apiService = ApiClient.getInstance().getService("https://api.app.example/", ApiService.class);
    protected ApiService ChatApi = ApiClient.getInstance().createService("https://chat.gamebox.example/", ApiService.class);
    protected ApiService CommunityApi = ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class);

    private CompositeDisposable compositeDisposable;

    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * The "data" field of a request with {@code params}: they and the common parameters (added to the map),
     * signed and packed.
     */
    protected String signParams(Map<String, String> params) {
        RequestParams.addCommonParams(params);
        return CryptoUtils.encrypt(RequestSigner.sign(params));
    }

    /**
     * Sends {@code request} (made from {@code params}) and gives {@code callback} the reply read as {@code type};
     * a failure goes to the callback as {@link ApiObserver} tells it.
     */
    protected void send(Flowable<BaseResponseVo> request, Map<String, String> params, Type type,
                        ResultCallback callback) {
        addDisposable(request
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        Object reply = gson.fromJson(gson.toJson(data), type);
                        if (callback != null) {
                            callback.onSuccess(reply);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** Sends {@code params} to the endpoint of the "api" actions, as {@link #requestWithFiles} does with no files. */
    public void request(Map<String, String> params, ResultCallback callback, ResponseHandler responseHandler) {
        requestWithFiles(params, null, callback, responseHandler);
    }

    /**
     * POSTs {@code params} to the endpoint of the "api" actions as the one form field "data" ({@link #buildParams}),
     * and each of {@code files} (may be null) as a form field of its own; {@code responseHandler} turns the reply
     * into the result {@code callback} gets.
     */
    public void requestWithFiles(Map<String, String> params, Map<String, File> files, ResultCallback callback,
                                 ResponseHandler responseHandler) {
        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getApiUrl())
                .params("data", buildParams(params));
        if (files != null) {
            for (Map.Entry<String, File> file : files.entrySet()) {
                postRequest.params(file.getKey(), file.getValue());
            }
        }
        postRequest.execute(responseHandler.createCallback(callback));
    }

    /** The "data" field {@link #requestWithFiles} sends for {@code params}: {@link #signParams}. */
    protected String buildParams(Map<String, String> params) {
        return signParams(params);
    }

    /**
     * Whether a request naming the action {@code apiKey} carries the signed-in user's fields. Here every one does
     * (the common parameters add them); a repository with actions open to all returns false for those.
     */
    protected boolean isPublicApi(String apiKey) {
        return true;
    }

    /** Cancels every request still running. */
    public void unDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Posts {@code value} to the screens whose state key is {@code key}: "1" loading, "2" failed, "4" loaded, or
     * any other value for them to read.
     */
    protected void postState(Object key, Object value) {
        EventBus.getDefault().post(new StateEvent(key, value));
    }

    /** Turns the reply of a {@link #request} into its callback's result: the reply's JSON read as {@code type}. */
    public static class ResponseHandler {

        private static final Gson GSON = new Gson();

        private final Type type;

        public ResponseHandler(Type type) {
            this.type = type;
        }

        /**
         * The OkGo callback that tells {@code callback} of the request: onBefore, then onSuccess with the reply or
         * onFailure with why it failed, then onAfter.
         */
        @SuppressWarnings("unchecked")
        public Callback<String> createCallback(ResultCallback callback) {
            return new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    callback.onBefore();
                }

                @Override
                public void onSuccess(Response<String> response) {
                    Object result;
                    try {
                        result = GSON.fromJson(response.body(), type);
                    } catch (JsonParseException e) {
                        callback.onFailure(e.getMessage());
                        return;
                    }
                    if (result == null) {
                        callback.onFailure(RequestParams.ApiErrorCode.BAD_SERVER.getErrorMessage());
                    } else {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    Throwable e = response.getException();
                    callback.onFailure(e == null || e.getMessage() == null
                            ? RequestParams.ApiErrorCode.BAD_SERVER.getErrorMessage() : e.getMessage());
                }

                @Override
                public void onFinish() {
                    callback.onAfter();
                }
            };
        }
    }

    /** What {@link #postState} posts. */
    public static class StateEvent {
        public final Object key;
        public final Object value;

        public StateEvent(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
