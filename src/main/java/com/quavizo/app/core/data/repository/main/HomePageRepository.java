package com.quavizo.app.core.data.repository.main;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.game.new0809.GameContainerVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

/**
 * The home screen's data: the sections of one home page (/index/home_page) and the games of one of its collections
 * (/game/container).
 */
public class HomePageRepository extends BaseRepository {

    /** Loads the sections of home page {@code pageId}; without one the server answers with its first page. */
    public void getMainHomePageData(String pageId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        if (pageId != null) {
            params.put("page_id", pageId);
        }
        send(apiService.getIndexHomePage(signParams(params)), params, MainHomePageDataVo.class, callback);
    }

    /**
     * The collection {@code containerId} with all its games (/game/container; "container_id" is the name of a
     * collection's id in a jump's parameters).
     */
    public void getGameContainer(int containerId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("container_id", String.valueOf(containerId));
        send(apiService.getGameContainer(signParams(params)), params, GameContainerVo.class, callback);
    }
}
