package com.quavizo.app.core.data.repository.user;

import com.google.gson.Gson;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;
import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.SuperRewardVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import constants.StateEventKeys;
import scheduler.SchedulerProvider;

/**
 * The money card's data: the card and its daily reward, buying one, the games it is for, the page's banners,
 * and the signed-in user's data read again.
 */
public class VipMemberRepository extends BaseRepository {

    /** The ad position whose banners the money card page shows. */
    private static final String AD_POSITION_ID = "25";

    /**
     * Reads the signed-in user again (/user/info) and stores it, keeping the sign-in's tokens, then tells the
     * screens (state key {@link StateEventKeys#USER_INFO}) that the user's data changed. Does nothing when no one is
     * signed in.
     */
    public void refreshUserDataWithNotification(ResultCallback callback) {
        UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        Map<String, String> params = new TreeMap<>();
        params.put("auth", user.getAuth() == null ? "" : user.getAuth());
        addDisposable(apiService.getUserInfo(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        UserInfoVo userInfoVo = gson.fromJson(gson.toJson(data), UserInfoVo.class);
                        UserInfoVo.DataBean stored = UserInfoModel.getInstance().getUserInfo();
                        // Stored only while the same user is still signed in; /user/info carries no tokens, so
                        // the ones of the sign-in are kept.
                        if (userInfoVo.isStateOK() && userInfoVo.getData() != null && stored != null
                                && stored.getUid() == userInfoVo.getData().getUid()) {
                            UserInfoVo.DataBean fresh = userInfoVo.getData();
                            fresh.setAuth(stored.getAuth());
                            fresh.setToken(stored.getToken());
                            fresh.setAccess_token(stored.getAccess_token());
                            fresh.setRefresh_token(stored.getRefresh_token());
                            fresh.setCan_bind_password(stored.isCan_bind_password());
                            fresh.setAct(stored.getAct());
                            fresh.setElevate(stored.getElevate());
                            UserInfoModel.getInstance().login(fresh);
                            postState(StateEventKeys.USER_INFO, fresh);
                        }
                        if (callback != null) {
                            callback.onSuccess(userInfoVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** A page ("page", "pagecount") of the changes to the signed-in user's money card (/money_card/change_log). */
    public void getMoneyCardChangeLog(int page, int pageCount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        addDisposable(apiService.getMoneyCardChangeLog(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MoneyCardChangeVo vo = gson.fromJson(gson.toJson(data), MoneyCardChangeVo.class);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** Takes today's reward of the signed-in user's money card (/money_card/get_reward). */
    public void getCardReward(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getMoneyCardReward(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        SuperRewardVo superRewardVo = gson.fromJson(gson.toJson(data), SuperRewardVo.class);
                        if (callback != null) {
                            callback.onSuccess(superRewardVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** A page of the game list (/game/list) with the caller's filters (page, kw, order, off99). */
    public void getGameList(Map<String, String> filters, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>(filters);
        addDisposable(apiService.getGameList(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        GameListVo gameListVo = gson.fromJson(gson.toJson(data), GameListVo.class);
                        if (callback != null) {
                            callback.onSuccess(gameListVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** A page (the "page" filter) of the signed-in user's games the money card is for (/money_card/user_game_list). */
    public void getSelectedGameList(Map<String, String> filters, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>(filters);
        addDisposable(apiService.getMoneyCardUserGameList(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        GameListVo gameListVo = gson.fromJson(gson.toJson(data), GameListVo.class);
                        if (callback != null) {
                            callback.onSuccess(gameListVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** The money card: the kinds on sale and, for the signed-in user, their card and reward (/money_card/info). */
    public void getMoneyCardInfo(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        addDisposable(apiService.getMoneyCardInfo(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MoneyCardInfoVo moneyCardInfoVo = gson.fromJson(gson.toJson(data), MoneyCardInfoVo.class);
                        if (callback != null) {
                            callback.onSuccess(moneyCardInfoVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** The banners of the money card page's ad position (/extend/banner). */
    public void getAdSwiperList(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", AD_POSITION_ID);
        addDisposable(apiService.getExtendBanner(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        AdSwiperListVo adSwiperListVo = gson.fromJson(gson.toJson(data), AdSwiperListVo.class);
                        if (callback != null) {
                            callback.onSuccess(adSwiperListVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * Orders a money card of the kind {@code cardType} (/money_card/buy), to be paid through {@code channel}
     * (1 Alipay, 2 WeChat); the reply is the order to pay.
     */
    public void getMoneyCardPayInfo(int cardType, int channel, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("card_type", String.valueOf(cardType));
        params.put("pid", String.valueOf(channel));
        addDisposable(apiService.buyMoneyCard(signParams(params))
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
