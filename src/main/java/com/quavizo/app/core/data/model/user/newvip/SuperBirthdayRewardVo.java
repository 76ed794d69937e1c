package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The birthday reward of members (/member/birthday_reward_status): its tiers and where the user stands (no_yet,
 * now, repair, no_cert, no_super_user or is_get).
 */
public class SuperBirthdayRewardVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Info> info;
        private String status;

        public List<Info> getInfo() {
            return info;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /** A tier of the reward: what it gives and the member days it needs. */
    public static class Info {
        private String title;
        private int day;

        public String getTitle() {
            return title;
        }

        public int getDay() {
            return day;
        }
    }
}
