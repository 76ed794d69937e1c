package com.quavizo.app.core.data.model.message;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;

import java.util.List;

/**
 * A page of interactive messages: likes of and replies to the user's comments and answers.
 */
public class InteractiveMessageListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One interaction: type 1 a like of a comment, 2 a reply, 3 a like of a reply, 4 a like of an answer; by whom,
     * on which comment (cid) or question (qid), and when (seconds).
     */
    public static class DataBean {
        private int id;
        private int type;
        private int cid;
        private int qid;
        private String content;
        private long add_time;
        private long create_time;
        private CommunityInfoVo community_info;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getCid() {
            return cid;
        }

        public int getQid() {
            return qid;
        }

        public String getContent() {
            return content;
        }

        public long getAdd_time() {
            return add_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }
    }
}
