/*
 * Stand-in for the NetEase IM kit's data-sync-after-login observer (the kit is not served): the kit files use it as a type only.
 */
package com.netease.yunxin.kit.corekit.im.provider;

public interface LoginSyncObserver {
}
