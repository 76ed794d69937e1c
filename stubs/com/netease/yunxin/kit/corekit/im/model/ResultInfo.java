/*
 * Stand-in for the NetEase IM kit's query result (the kit is not served): the value a query found, or null.
 */
package com.netease.yunxin.kit.corekit.im.model;

public class ResultInfo<T> {

    private final T value;

    public ResultInfo(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
