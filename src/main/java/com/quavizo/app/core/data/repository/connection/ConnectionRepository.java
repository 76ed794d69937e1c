/*
 * Fetches contact details from the main API service and hands them to a caller's callback as a
 * ConnectionWayInfoVo. The request is built from a sorted parameter map and signed. It runs on the
 * IO scheduler and the result is delivered on the Android main thread.
 */
package com.quavizo.app.core.data.repository.connection;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.connection.ConnectionWayInfoVo;
import com.quavizo.app.network.rx.ApiObserver;

import api.ApiUrls;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduler.SchedulerProvider;
import callback.ResultCallback;

public class ConnectionRepository extends BaseRepository {

    /**
     * 联系我们
     */
    public void getConnectionInfo(final ResultCallback<ConnectionWayInfoVo> callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("api", "contact_us");
        // The same params map feeds the URL, the signed parameters and the ApiObserver, so all
        // three see api=contact_us.
        String url = ApiUrls.getUrl(params);
        addDisposable(apiService.requestAppIndexApi(url, signParams(params))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo result) {
                        Gson gson = new Gson();
                        // Gson writes the generic response out as JSON and reads it back as
                        // ConnectionWayInfoVo, matching fields by name, so unmatched fields are
                        // dropped or left at their defaults.
                        ConnectionWayInfoVo vo = gson.fromJson(gson.toJson(result), new TypeToken<ConnectionWayInfoVo>() {
                        }.getType());

                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    // Nothing is passed on from here; the callback is attached to the observer
                    // through bindCallback.
                    @Override
                    public void onFailure(String msg) {

                    }
                }).bindCallback(callback));
    }
}
