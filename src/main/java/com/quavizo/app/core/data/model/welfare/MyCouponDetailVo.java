package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A page of the usage records of one card or coupon.
 */
public class MyCouponDetailVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One use: what it was for, when (seconds) and how much it took.
     */
    public static class DataBean {
        private String title;
        private String des;
        private long add_time;
        private String amount;
        /** 1 when the amount grew on use. */
        private int is_expand;
        private String expand_ratio;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getAmount() {
            return amount;
        }

        public int getIs_expand() {
            return is_expand;
        }

        public String getExpand_ratio() {
            return expand_ratio;
        }
    }
}
