/*
 * Base of the reply beans: Gson fills state and msg, which the two checks compare against the
 * constants.
 */
package com.quavizo.app.core.data.model;

/**
 * The server's reply: its state ("ok", "no_login", "expired", ...) and message.
 */
public class BaseVo {

    public static final String STATE_OK = "ok";
    public static final String STATE_NO_LOGIN = "no_login";

    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Constant-first equals returns false instead of throwing when state is null or absent.
     */
    public boolean isStateOK() {
        return STATE_OK.equals(state);
    }

    public boolean isNoLogin() {
        return STATE_NO_LOGIN.equals(state);
    }
}
