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
        send(apiService.getMoneyCardChangeLog(signParams(params)), params, MoneyCardChangeVo.class, callback);
    }

    /** Takes today's reward of the signed-in user's money card (/money_card/get_reward). */
    public void getCardReward(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getMoneyCardReward(signParams(params)), params, SuperRewardVo.class, callback);
    }

    /** A page of the game list (/game/list) with the caller's filters (page, kw, order, off99). */
    public void getGameList(Map<String, String> filters, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>(filters);
        send(apiService.getGameList(signParams(params)), params, GameListVo.class, callback);
    }

    /** A page (the "page" filter) of the signed-in user's games the money card is for (/money_card/user_game_list). */
    public void getSelectedGameList(Map<String, String> filters, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>(filters);
        send(apiService.getMoneyCardUserGameList(signParams(params)), params, GameListVo.class, callback);
    }

    /** The money card: the kinds on sale and, for the signed-in user, their card and reward (/money_card/info). */
    public void getMoneyCardInfo(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getMoneyCardInfo(signParams(params)), params, MoneyCardInfoVo.class, callback);
    }

    /** The banners of the money card page's ad position (/extend/banner). */
    public void getAdSwiperList(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", AD_POSITION_ID);
        send(apiService.getExtendBanner(signParams(params)), params, AdSwiperListVo.class, callback);
    }

    /**
     * Orders a money card of the kind {@code cardType} (/money_card/buy), to be paid through {@code channel}
     * (1 Alipay, 2 WeChat); the reply is the order to pay.
     */
    public void getMoneyCardPayInfo(int cardType, int channel, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("card_type", String.valueOf(cardType));
        params.put("pid", String.valueOf(channel));
        send(apiService.buyMoneyCard(signParams(params)), params, PayInfoVo.class, callback);
    }
}
