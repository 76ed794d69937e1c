package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A pay order as the buy endpoints return it (e.g. /money_card/buy): its number and amount, handed to the pay
 * channel.
 */
public class PayInfoVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The order's number at the server. */
        private String out_trade_no;
        /** What the order costs, in yuan. */
        private float amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public float getAmount() {
            return amount;
        }
    }
}
