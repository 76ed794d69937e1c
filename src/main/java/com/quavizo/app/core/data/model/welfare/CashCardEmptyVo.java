package com.quavizo.app.core.data.model.welfare;

/**
 * The row shown in place of an empty cash card list.
 */
public class CashCardEmptyVo {
}
