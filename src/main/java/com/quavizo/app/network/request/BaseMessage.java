package com.quavizo.app.network.request;

/**
 * A gateway reply: its status code, message and data.
 */
public class BaseMessage<T> {

    /** The status code the gateway gives a request it served. */
    public static final int CODE_SUCCESS = 200;

    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
