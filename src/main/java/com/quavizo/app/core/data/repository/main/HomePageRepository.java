package com.quavizo.app.core.data.repository.main;

import com.google.gson.Gson;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.new0809.GameContainerVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import scheduler.SchedulerProvider;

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
        addDisposable(apiService.getIndexHomePage(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        MainHomePageDataVo homePageDataVo = gson.fromJson(gson.toJson(data), MainHomePageDataVo.class);
                        if (callback != null) {
                            callback.onSuccess(homePageDataVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * The collection {@code containerId} with all its games (/game/container; the first commit names no parameter,
     * "container_id" is the name of a collection's id in a jump's parameters).
     */
    public void getGameContainer(int containerId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("container_id", String.valueOf(containerId));
        addDisposable(apiService.getGameContainer(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        GameContainerVo containerVo = gson.fromJson(gson.toJson(data), GameContainerVo.class);
                        if (callback != null) {
                            callback.onSuccess(containerVo);
                        }
                    }
                }.bindCallback(callback)));
    }
}
