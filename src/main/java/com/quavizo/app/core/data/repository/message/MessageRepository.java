package com.quavizo.app.core.data.repository.message;

import com.google.gson.Gson;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import scheduler.SchedulerProvider;

/**
 * The user's messages: the system messages and the interactive ones.
 */
public class MessageRepository extends BaseRepository {

    /** A page of the system messages. */
    public void loadSystemMessages(int page, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        addDisposable(apiService.getMessageList(signParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        NewMessageListVo vo = gson.fromJson(gson.toJson(data), NewMessageListVo.class);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /** A page of "pagecount" interactive messages. */
    public void loadInteractiveMessages(int page, int pageCount, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        addDisposable(apiService.getMessageInteraction(signParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        InteractiveMessageListVo vo = gson.fromJson(gson.toJson(data), InteractiveMessageListVo.class);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }
                }.bindCallback(callback)));
    }
}
