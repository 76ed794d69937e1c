package com.quavizo.app.core.data.model.community.task;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The newbie tasks (/task/newbie_task_list).
 */
public class TaskItemVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One task: its id, icon (a drawable name), name, description, the points it gives and its status
     * ("no_finish", "finish" with the reward to take, "is_get_reward").
     */
    public static class DataBean {
        private int id;
        private String task_icon;
        private String task_name;
        private String description;
        private int reward_integral;
        private String status;

        public int getId() {
            return id;
        }

        public String getTask_icon() {
            return task_icon;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getDescription() {
            return description;
        }

        public int getReward_integral() {
            return reward_integral;
        }

        public String getStatus() {
            return status;
        }
    }
}
