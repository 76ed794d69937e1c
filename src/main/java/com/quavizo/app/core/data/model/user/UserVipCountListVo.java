package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's VIP growth log: each change of growth value, why and when.
 */
public class UserVipCountListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One change: its kind, time (seconds), sign (vip_score) and amount. */
    public static class DataBean {
        private String type_name;
        private long add_time;
        private int vip_score;
        private String amount;

        public String getType_name() {
            return type_name;
        }

        public long getAdd_time() {
            return add_time;
        }

        public int getVip_score() {
            return vip_score;
        }

        public String getAmount() {
            return amount;
        }
    }
}
