package com.quavizo.app.core.data;

import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.RequestParams;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.network.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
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
