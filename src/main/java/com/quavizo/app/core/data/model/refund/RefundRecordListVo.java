package com.quavizo.app.core.data.model.refund;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The user's refunds: each game's refunded amount and when it was ordered.
 */
public class RefundRecordListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One refund: the amount (yuan, as text), the game and the order's time in seconds. */
    public static class DataBean {
        private String total;
        private String gamename;
        private long logtime;

        public String getTotal() {
            return total;
        }

        public String getGamename() {
            return gamename;
        }

        public long getLogtime() {
            return logtime;
        }
    }
}
