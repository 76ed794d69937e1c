package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A page of the user's coupons (the older coupon list).
 */
public class MyCouponsListVo extends BaseVo {

    /**
     * One coupon of the list.
     */
    public static class DataBean {
    }
}
