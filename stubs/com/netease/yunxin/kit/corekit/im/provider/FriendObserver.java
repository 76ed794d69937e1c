/*
 * Stand-in for the NetEase IM kit's friend-list change observer (the kit is not served): the kit files use it as a type only.
 */
package com.netease.yunxin.kit.corekit.im.provider;

public interface FriendObserver {
}
