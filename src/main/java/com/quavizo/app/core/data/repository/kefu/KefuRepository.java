package com.quavizo.app.core.data.repository.kefu;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

/**
 * The customer-service centre's data, and the questions of one question type.
 */
public class KefuRepository extends BaseRepository {

    public void getKefuInfo(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getCustomerInfo(signParams(params)), params, KefuInfoDataVo.class, callback);
    }

    /**
     * The questions of the question type {@code typeId} (/customer/question_list), in the centre's own shape (its
     * question_list). The key "type_id" for the type is this project's own.
     */
    public void getQuestionList(int typeId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("type_id", String.valueOf(typeId));
        send(apiService.getCustomerQuestionListv2(signParams(params)), params, KefuInfoDataVo.class, callback);
    }
}
