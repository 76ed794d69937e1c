package com.quavizo.app.core.data.repository.message;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.message.NewMessageListVo;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

/**
 * The user's messages: the system messages and the interactive ones.
 */
public class MessageRepository extends BaseRepository {

    /** A page of the system messages. */
    public void loadSystemMessages(int page, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        send(apiService.getMessageList(signParams(map)), map, NewMessageListVo.class, callback);
    }

    /** A page of "pagecount" interactive messages. */
    public void loadInteractiveMessages(int page, int pageCount, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        send(apiService.getMessageInteraction(signParams(map)), map, InteractiveMessageListVo.class, callback);
    }
}
