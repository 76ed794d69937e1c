package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply to liking a post or taking the like back: which of the two it did ("like" or "cancel").
 */
public class ForumReplyTopLikeVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** What the toggle did. */
    public static class DataBean {
        private String operation;

        public String getOperation() {
            return operation;
        }
    }
}
