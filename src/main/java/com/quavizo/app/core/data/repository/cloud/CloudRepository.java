package com.quavizo.app.core.data.repository.cloud;

import com.google.gson.Gson;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.cloud.CloudCourseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.VeTokenVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import scheduler.SchedulerProvider;

/**
 * The cloud hang-up ("云挂机") requests: the games, tutorial and notices of its guide, the cloud account a hang-up plays with, and the start and end of a hang-up.
 */
public class CloudRepository extends BaseRepository {

    /** The cloud account (ak, sk, token) for the hang-up {@code gid}: /cloud_volcengine/getkey. */
    public void getVeToken(String gid, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gid", gid);
        addDisposable(apiService.getVolcengineCloudKey(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        VeTokenVo vo = gson.fromJson(gson.toJson(data), VeTokenVo.class);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** Starts the hang-up {gid, gameid, reserved_id} on its cloud device: /cloud_volcengine/start. */
    public void startHangup(Map<String, String> params, ResultCallback callback) {
        addDisposable(apiService.startVolcengine(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(baseVoObserver(params, callback)));
    }

    /** Ends the hang-up {gid}, whose cloud device has dropped out: /cloud_volcengine/outof. */
    public void exitHangup(Map<String, String> params, ResultCallback callback) {
        addDisposable(apiService.getVolcengineOutof(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(baseVoObserver(params, callback)));
    }

    /** The games that can hang up on a cloud device: /cloud_volcengine/gamelist. */
    public void getGameList(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getVolcengineGameList(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(observer(params, GameListVo.class, callback)));
    }

    /** The hang-up tutorial: /cloud_volcengine/faq. */
    public void getCourse(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getVolcengineFaq(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(observer(params, CloudCourseVo.class, callback)));
    }

    /** The hang-up notices, texts in the reply's data: /cloud/faq. */
    public void getNotices(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getCloudFaq(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(observer(params, BaseResponseVo.class, callback)));
    }

    private ApiObserver<BaseResponseVo> baseVoObserver(Map<String, String> params, ResultCallback callback) {
        return observer(params, BaseVo.class, callback);
    }

    private ApiObserver<BaseResponseVo> observer(Map<String, String> params, Class<?> type, ResultCallback callback) {
        return new ApiObserver<BaseResponseVo>(params) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                Object vo = gson.fromJson(gson.toJson(data), type);
                if (callback != null) {
                    callback.onSuccess(vo);
                }
            }
        }.bindCallback(callback);
    }
}
