package com.quavizo.app.core.data.model.welfare;

/**
 * A section heading of the coupon list: a title and a tip line.
 */
public class MyCouponTitleVo {

    private String title;
    private String tips;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }
}
