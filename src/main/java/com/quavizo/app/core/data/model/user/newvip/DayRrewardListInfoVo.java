package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The members' daily rewards of the week (/member/day_reward_list), one day each.
 */
public class DayRrewardListInfoVo extends BaseVo {

    /** A day: its weekday label, whether it is today or still to come, and its rewards. */
    public static class RewardVo {
        private String week_label;
        private boolean today;
        private boolean notTo;
        private List<DayRewardVo> reward_list;

        public String getWeek_label() {
            return week_label;
        }

        public boolean isToday() {
            return today;
        }

        public boolean isNotTo() {
            return notTo;
        }

        public List<DayRewardVo> getReward_list() {
            return reward_list;
        }
    }

    /** A reward of the day, by its title. */
    public static class DayRewardVo {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
