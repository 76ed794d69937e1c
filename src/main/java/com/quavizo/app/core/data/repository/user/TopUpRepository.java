package com.quavizo.app.core.data.repository.user;

import com.quavizo.app.core.data.model.user.BillUrlVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

/**
 * The platform-coin wallet's data: the bill pages and ordering coins; with the user refresh of
 * {@link VipMemberRepository}.
 */
public class TopUpRepository extends VipMemberRepository {

    /** The signed-in user's recharge and game bill pages (/user/bill_url). */
    public void billUrl(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getUserBillUrl(signParams(params)), params, BillUrlVo.class, callback);
    }

    /**
     * Orders {@code amount} yuan of platform coins (/user/pay_gold), to be paid through the channel {@code pid}
     * (1 Alipay, 2 WeChat); the reply is the order to pay.
     */
    public void getPayInfo(String pid, String amount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("pid", pid);
        params.put("amount", amount);
        send(apiService.payGold(signParams(params)), params, PayInfoVo.class, callback);
    }
}
