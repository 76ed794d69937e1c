package com.quavizo.app.core.data.repository;

import com.google.gson.Gson;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import scheduler.SchedulerProvider;

/**
 * The app's own data: its newest release.
 */
public class AppRepository extends BaseRepository {

    public void getAppVersion(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getVersion(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        VersionVo versionVo = gson.fromJson(gson.toJson(data), VersionVo.class);
                        if (callback != null) {
                            callback.onSuccess(versionVo);
                        }
                    }
                }.bindCallback(callback)));
    }
}
