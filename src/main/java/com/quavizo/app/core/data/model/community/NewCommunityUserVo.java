package com.quavizo.app.core.data.model.community;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A community user's stats: the city of their IP, whether they are a super member (1) and hold a province card
 * (1), the days they were active and how many games they played.
 */
public class NewCommunityUserVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The stats. */
    public static class DataBean {
        private String city;
        private int is_super_user;
        private int user_card;
        private int active_days;
        private int track_count;

        public String getCity() {
            return city;
        }

        public int getIs_super_user() {
            return is_super_user;
        }

        public int getUser_card() {
            return user_card;
        }

        public int getActive_days() {
            return active_days;
        }

        public int getTrack_count() {
            return track_count;
        }
    }
}
