package com.quavizo.app.core.data.repository.user;

import com.google.gson.Gson;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.user.BillUrlVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import scheduler.SchedulerProvider;

/**
 * The platform-coin wallet's data: the bill pages and ordering coins; with the user refresh of
 * {@link VipMemberRepository}.
 */
public class TopUpRepository extends VipMemberRepository {

    /** The signed-in user's recharge and game bill pages (/user/bill_url). */
    public void billUrl(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getUserBillUrl(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        BillUrlVo billUrlVo = gson.fromJson(gson.toJson(data), BillUrlVo.class);
                        if (callback != null) {
                            callback.onSuccess(billUrlVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * Orders {@code amount} yuan of platform coins (/user/pay_gold), to be paid through the channel {@code pid}
     * (1 Alipay, 2 WeChat); the reply is the order to pay.
     */
    public void getPayInfo(String pid, String amount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("pid", pid);
        params.put("amount", amount);
        addDisposable(apiService.payGold(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        PayInfoVo payInfoVo = gson.fromJson(gson.toJson(data), PayInfoVo.class);
                        if (callback != null) {
                            callback.onSuccess(payInfoVo);
                        }
                    }
                }.bindCallback(callback)));
    }
}
