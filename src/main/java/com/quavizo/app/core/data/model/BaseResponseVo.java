package com.quavizo.app.core.data.model;

/**
 * The whole JSON reply as the services return it, its {@code data} left as parsed; repositories turn it into
 * their screens' types.
 */
public class BaseResponseVo extends BaseVo {

    private Object data;

    public Object getData() {
        return data;
    }
}
