/*
 * Loads a paged game list for a given user id. The user_id, page and pagecount values are signed
 * as a sorted map. The generic response is re-parsed into GameListVo through a Gson round trip and
 * handed to the callback. No state key is posted, and the failure override does nothing.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import scheduler.SchedulerProvider;

/**
 * @Description: 根据用户ID获取游戏列表 Repository
 */
public class UserGameRepository extends BaseRepository {

    /**
     * 用户游戏列表
     */
    public void loadUserGames(int user_id, int page, int pageCount, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // In the TreeMap the keys sort as page, pagecount, user_id, so the signed order is
        // independent of these put calls.
        map.put("user_id", String.valueOf(user_id));
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        String sign = signParams(map);
        addDisposable(apiService.trackUserGame(sign)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // Gson writes the response back to JSON and reads it as GameListVo, using
                        // the anonymous TypeToken for the full type.
                        GameListVo games = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<GameListVo>() {
                        }.getType());

                        if (null != callback) {
                            callback.onSuccess(games);
                        }

                    }

                    // Nothing is posted or called on failure.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }
}
