package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The counts of the user's coupons and cards, as the coupon and asset statistics endpoints return them.
 */
public class MyCouponStatVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Usable game coupons. */
        private int coupon_count;
        /** Usable cash cards. */
        private int card_count;
        /** What the usable cash cards hold together. */
        private double cash_count;
        /** Usable coupons and cards together. */
        private int usable;

        public int getCoupon_count() {
            return coupon_count;
        }

        public int getCard_count() {
            return card_count;
        }

        public double getCash_count() {
            return cash_count;
        }

        public int getUsable() {
            return usable;
        }
    }
}
