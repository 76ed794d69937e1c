/*
 * Stand-in for the OkGo library (not served by any registry): the outcome of an OkGo request as its callback gets
 * it: the converted body on success, the HTTP status code (-1 when no response came), and the failure otherwise.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    /** The body converted by the callback, or null when the request failed. */
    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no response came. */
    public int code() {
        return code;
    }

    /** Why the request failed, or null when it succeeded. */
    public Throwable getException() {
        return exception;
    }
}
