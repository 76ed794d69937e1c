package com.quavizo.app.core.pay;

/**
 * The result of a finished payment: its order number and the amount paid (in yuan, as text).
 */
public class PayResultVo {

    private String out_trade_no;
    private String amount;

    public PayResultVo(String out_trade_no, String amount) {
        this.out_trade_no = out_trade_no;
        this.amount = amount;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getAmount() {
        return amount;
    }

    /** The amount as a float, or NaN when there is none or it is not a number. */
    public float getFloatAmount() {
        if (amount == null) {
            return Float.NaN;
        }
        try {
            return Float.parseFloat(amount.trim());
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }
}
