package com.quavizo.app.core.data.repository.activity;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.network.IApiService;

import java.util.Map;
import java.util.TreeMap;

import app.network.ApiClient;
import callback.ResultCallback;

/**
 * The activity requests: a game's activities and the pages of the platform's activity news.
 */
public class ActivityRepository extends BaseRepository {

    /** A page of the activities of kind {@code type} of the game {@code gameId} (/game/activity). */
    public void getActivities(int type, int page, int gameId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("gameid", String.valueOf(gameId));
        send(apiService.getGameActivity(signParams(params)), params, GameActivityListVo.class, callback);
    }

    /**
     * The page {@code page} ({@code pageCount} a page) of the activity news (/hd/news_list, which only the older
     * service interface declares).
     */
    public void getActivityRewards(int page, int pageCount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        IApiService service = ApiClient.getInstance().getService("https://api.app.example/", IApiService.class);
        send(service.requestHdNewsList(signParams(params)), params, ActivityInfoListVo.class, callback);
    }
}
