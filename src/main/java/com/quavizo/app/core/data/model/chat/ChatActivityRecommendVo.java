package com.quavizo.app.core.data.model.chat;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of /chat/activity_recommend, a team's recommended activities (Gson bean); each activity is a
 * {@link DataBean}.
 */
public class ChatActivityRecommendVo extends BaseVo {

    /** One recommended activity. */
    public static class DataBean {
    }
}
