/*
 * Stand-in for the NetEase chat kit's result converter (the kit is not served): turns an SDK call's result into
 * what the kit hands on.
 */
package com.netease.yunxin.kit.chatkit.repo;

public interface ResultTaker<T, R> {

    R take(T result);
}
