package com.quavizo.app.core.data.model.game.detail;

import java.util.List;

/**
 * The welfare row of a game's detail page: the welfare text (HTML), its labels, the coupon it gives, whether role
 * data is shared between Android and iOS ("1" shared, "2" not) and the rebate.
 */
public class GameWelfareVo {

    private String benefit_content;
    private List<String> labels;
    private float coupon_amount;
    private String data_exchange;
    private RebateVo rebateVo;

    public String getBenefit_content() {
        return benefit_content;
    }

    public List<String> getLabels() {
        return labels;
    }

    public float getCoupon_amount() {
        return coupon_amount;
    }

    public String getData_exchange() {
        return data_exchange;
    }

    public RebateVo getRebateVo() {
        return rebateVo;
    }

    /** The game's rebate: its texts (HTML) and its highest rate; a rate above 0 means it is asked for by hand. */
    public static class RebateVo {
        private String rebate_content;
        private String rebate_flash_content;
        private float max_rate;

        public String getRebate_content() {
            return rebate_content;
        }

        public String getRebate_flash_content() {
            return rebate_flash_content;
        }

        public float getMax_rate() {
            return max_rate;
        }
    }
}
