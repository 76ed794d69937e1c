package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The member cards (/member/card_info): the kinds on sale and, for the signed-in user, the open card, its end and
 * whether this month's coupon can be claimed.
 */
public class MemberCardInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CardInfoVo> card_info;
        /** 1 while the user has an open card. */
        private int status;
        /** The kind of the user's open card. */
        private int card_id;
        /** This month's coupon: 0 not yet (only on the 1st), 1 to claim, 2 claimed. */
        private int month_status;
        /** When the open card ends, as a date. */
        private String expiry;
        /** The member agreement. */
        private String url;

        public List<CardInfoVo> getCard_info() {
            return card_info;
        }

        public int getStatus() {
            return status;
        }

        public int getCard_id() {
            return card_id;
        }

        public int getMonth_status() {
            return month_status;
        }

        public String getExpiry() {
            return expiry;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A kind of member card: its days, price and coupons; open and select are the page's own marks. */
    public static class CardInfoVo {
        private int id;
        private String name;
        private int day;
        private String total;
        private float price;
        private CouponInfo rebate;
        private CouponInfo month;
        private boolean open;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDay() {
            return day;
        }

        public String getTotal() {
            return total;
        }

        public float getPrice() {
            return price;
        }

        /** The coupons given once on buying. */
        public CouponInfo getRebate() {
            return rebate;
        }

        /** The coupon given each month. */
        public CouponInfo getMonth() {
            return month;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /** Coupons of a card: the amount of each, how many, and for how many days each is valid once claimed. */
    public static class CouponInfo {
        private int amount;
        private int num;
        private int expiry;

        public int getAmount() {
            return amount;
        }

        public int getNum() {
            return num;
        }

        public int getExpiry() {
            return expiry;
        }
    }
}
