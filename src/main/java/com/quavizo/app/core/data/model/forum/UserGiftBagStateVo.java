package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The user's review state for one game (/forum.topic/user_state): "none" before they posted a review.
 */
public class UserGiftBagStateVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The state. */
    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
