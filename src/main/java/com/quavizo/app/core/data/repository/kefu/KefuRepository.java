package com.quavizo.app.core.data.repository.kefu;

import com.google.gson.Gson;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import scheduler.SchedulerProvider;

/**
 * The customer-service centre's data, and the questions of one question type.
 */
public class KefuRepository extends BaseRepository {

    public void getKefuInfo(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getCustomerInfo(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        KefuInfoDataVo kefuInfoDataVo = gson.fromJson(gson.toJson(data), KefuInfoDataVo.class);
                        if (callback != null) {
                            callback.onSuccess(kefuInfoDataVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * The questions of the question type {@code typeId} (/customer/question_list), in the centre's own shape (its
     * question_list). The first commit names no key for the type: "type_id" is this project's.
     */
    public void getQuestionList(int typeId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("type_id", String.valueOf(typeId));
        addDisposable(apiService.getCustomerQuestionListv2(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        KefuInfoDataVo kefuInfoDataVo = gson.fromJson(gson.toJson(data), KefuInfoDataVo.class);
                        if (callback != null) {
                            callback.onSuccess(kefuInfoDataVo);
                        }
                    }
                }.bindCallback(callback)));
    }
}
