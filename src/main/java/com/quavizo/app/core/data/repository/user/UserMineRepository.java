package com.quavizo.app.core.data.repository.user;

import com.google.gson.Gson;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.message.RedTipVo;
import com.quavizo.app.core.data.model.user.IndexConfigVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import scheduler.SchedulerProvider;

/**
 * The user page's own data: the message red dot, the app's configuration and the counts of the user's cards and
 * coupons.
 */
public class UserMineRepository extends BaseRepository {

    /**
     * How many messages came after the newest ones seen (/message/red_tip): {@code interaction} and {@code message}
     * are the ids of the newest interaction and system messages the user has seen.
     */
    public void getRedTip(String interaction, String message, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("interaction_max", interaction);
        params.put("message_max", message);
        addDisposable(apiService.getMessageTip(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        RedTipVo redTipVo = gson.fromJson(gson.toJson(data), RedTipVo.class);
                        if (callback != null) {
                            callback.onSuccess(redTipVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** The app's configuration (/index/config). */
    public void indexConfig(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getIndexStartConfig(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        IndexConfigVo indexConfigVo = gson.fromJson(gson.toJson(data), IndexConfigVo.class);
                        if (callback != null) {
                            callback.onSuccess(indexConfigVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** The counts of the signed-in user's cards and coupons (/user_assets/user_combine_stat). */
    public void userCombineStat(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getUserAssetsUserCombineStat(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MyCouponStatVo myCouponStatVo = gson.fromJson(gson.toJson(data), MyCouponStatVo.class);
                        if (callback != null) {
                            callback.onSuccess(myCouponStatVo);
                        }
                    }
                }.bindCallback(callback)));
    }
}
