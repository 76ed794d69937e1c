package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The 巅峰 VIP page's parts: a kind of card on sale and a coupon for members.
 */
public class SuperUserInfoVo extends BaseVo {

    /** A card on sale: its name, price and the discount off its full price; selected is the page's mark. */
    public static class CardTypeVo {
        private String name;
        private int price;
        private int sub_price;
        private boolean selected;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getSub_price() {
            return sub_price;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /** A members' coupon: amount, how long it lasts, where it applies and whether it was taken ("no" if not). */
    public static class CouponVo {
        private int coupon_id;
        private String amount;
        private String expiry_label;
        private String range;
        private String has_get;

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getAmount() {
            return amount;
        }

        public String getExpiry_label() {
            return expiry_label;
        }

        public String getRange() {
            return range;
        }

        public String getHas_get() {
            return has_get;
        }
    }
}
