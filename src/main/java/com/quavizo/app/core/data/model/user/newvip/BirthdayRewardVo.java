package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply to taking the birthday reward (/member/get_birthday_reward): the coupon given.
 */
public class BirthdayRewardVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }
    }
}
