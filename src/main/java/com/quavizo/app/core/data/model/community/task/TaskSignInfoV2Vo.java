package com.quavizo.app.core.data.model.community.task;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The daily sign-in strip (/sign/info): the days of the week, each signed or not, with its reward.
 */
public class TaskSignInfoV2Vo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The week's days. */
    public static class DataBean {
        private List<SignListBean> sign_list;

        public List<SignListBean> getSign_list() {
            return sign_list;
        }

        /** One day: its number in the week, whether the user signed in then and the points it gives. */
        public static class SignListBean {
            private int week_num;
            private boolean is_signed;
            private int reward_integral;

            public int getWeek_num() {
                return week_num;
            }

            public boolean isIs_signed() {
                return is_signed;
            }

            public int getReward_integral() {
                return reward_integral;
            }
        }
    }
}
