/*
 * Stand-in for the NetEase chat kit's friend search result (the kit is not served): the friend found, where
 * and in which field.
 */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.yunxin.kit.corekit.im.model.FriendInfo;

public class FriendSearchInfo {

    private final FriendInfo friendInfo;
    private HitInfo hitInfo;
    private HitType hitType;

    public FriendSearchInfo(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public void setHitInfo(HitInfo hitInfo) {
        this.hitInfo = hitInfo;
    }

    public void setHitType(HitType hitType) {
        this.hitType = hitType;
    }
}
