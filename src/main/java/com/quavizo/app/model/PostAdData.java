package com.quavizo.app.model;

/**
 * The data of the gateway's advert/get_pay_tgid reply; its content is not read.
 */
public class PostAdData {
}
