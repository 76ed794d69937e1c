/*
 * Holds the data of a bill-pages response: a nested bean with two web addresses, one for recharge
 * bills and one for game bills, each read and written through its own getter and setter.
 */
package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * @Description 账单网页地址
 */
public class BillUrlVo extends BaseVo {

    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing BillUrlVo.
     */
    public class DateBean {
        /**
         * 充值账单网页url
         */
        private String recharge_bill_url;
        /**
         * 游戏账单网页url
         */
        private String game_bill_url;

        public String getGame_bill_url() {
            return game_bill_url;
        }

        public String getRecharge_bill_url() {
            return recharge_bill_url;
        }

        public void setGame_bill_url(String game_bill_url) {
            this.game_bill_url = game_bill_url;
        }

        public void setRecharge_bill_url(String recharge_bill_url) {
            this.recharge_bill_url = recharge_bill_url;
        }
    }
}
