package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of forum posts (a user's posts, or the posts they liked).
 */
public class ForumListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One post: its pictures, title, summary, author and like count; feature 1 is a short post and 2 a long one.
     */
    public static class DataBean {
        private int tid;
        private int feature;
        private List<String> pic;
        private String title;
        private String summary;
        private String icon;
        private String nickname;
        private int like_count;

        public int getTid() {
            return tid;
        }

        public int getFeature() {
            return feature;
        }

        public List<String> getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLike_count() {
            return like_count;
        }
    }
}
