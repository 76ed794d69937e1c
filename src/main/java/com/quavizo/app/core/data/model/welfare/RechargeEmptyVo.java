package com.quavizo.app.core.data.model.welfare;

/**
 * The row shown in place of an empty recharge record list.
 */
public class RechargeEmptyVo {
}
