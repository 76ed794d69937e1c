package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of the coupon record statistics request.
 */
public class MyCouponRecordStatVo extends BaseVo {
}
