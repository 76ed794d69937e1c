package com.quavizo.app.core.data.model;

/**
 * The attribution report of one payment, sent as JSON by the report channels.
 */
public class ReportAdData {

    /** The channel id (tgid) the game was promoted under. */
    public String gid;
    /** The amount paid, as text. */
    public String money;
    public String payWay;
    /** "com.zszsy.gamegh-" + channel name + "-". */
    public String type;
    public String uid;
    public String device_id;
    public String out_trade_no;
    /** "app_" + the package name. */
    public String client;
}
