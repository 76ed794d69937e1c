/*
 * Part of the NetEase chat kit stand-ins: where a search key was found in a text, from start (inclusive) to end
 * (exclusive).
 */
package com.netease.yunxin.kit.chatkit.model;

public class HitInfo {

    private final int start;
    private final int end;

    public HitInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
