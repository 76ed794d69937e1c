/*
 * Loads a paged favourite-game list and sends a single game id to the favourite endpoint. Both
 * methods follow the same path: put the parameters in a sorted map, sign it with signParams,
 * subscribe an ApiObserver to the call, and hand the subscription to addDisposable. The list
 * request converts the generic response into MyFavouriteGameListVo and reports progress under
 * FAVOURITE_GAME_STATE. The single-game request posts no state and passes the raw response
 * through.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.welfare.MyFavouriteGameListVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import constants.StateEventKeys;
import scheduler.SchedulerProvider;

/**
 * @Description: 收藏游戏列表 Repository
 */
public class FavouriteGameRepository extends BaseRepository {

    /**
     * 收藏游戏列表
     */
    public void loadFavouriteGames(int page, int pageCount, ResultCallback callback) {
        // A TreeMap keeps the keys sorted as page, pagecount, so signParams sees a fixed order.
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        // The same map goes both into the signature and into the ApiObserver, so both see
        // identical parameters.
        String sign = signParams(map);
        addDisposable(apiService.getUserAssetsFavoriteList(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {

                    @Override
                    public void onFailure(String msg) {
                        // Value "2" on this key is posted only from the failure path, while "1"
                        // marks the start and "4" follows a successful delivery.
                        postState(StateEventKeys.FAVOURITE_GAME_STATE, "2");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Posted from onStart after the parent's start work, so "1" reaches
                        // listeners of this key first for each request.
                        postState(StateEventKeys.FAVOURITE_GAME_STATE, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The generic response is serialized back to JSON and parsed again as
                        // MyFavouriteGameListVo. The anonymous TypeToken subclass carries the full
                        // type to Gson.
                        MyFavouriteGameListVo favouriteGames = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<MyFavouriteGameListVo>() {
                        }.getType());
                        if (null != callback) {
                            callback.onSuccess(favouriteGames);
                        }
                        // Posted only after the callback returns, so "4" tells listeners the list
                        // has already been handed over; with a null callback it is still posted.
                        postState(StateEventKeys.FAVOURITE_GAME_STATE, "4");
                    }

                }.bindCallback(callback)));
    }

    /**
     * 游戏收藏
     */
    public void loadGameFavourite(int gameid, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", String.valueOf(gameid));
        String sign = signParams(map);
        // Unlike the list request, no state key is posted, and the callback receives the
        // unconverted BaseResponseVo.
        addDisposable(apiService.getUserAssetsFavorite(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {

                        if (null != callback) {
                            callback.onSuccess(baseResponseVo);
                        }
                    }

                    // The failure override is empty, so an error here produces no state event.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }
}
