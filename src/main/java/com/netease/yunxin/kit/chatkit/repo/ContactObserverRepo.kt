/*
 * Forwards contact-related observer registration to core-kit providers for friend changes, system
 * messages and their unread counts, login sync, friend info updates and user info. The object
 * keeps no state of its own, since every call passes the observer straight to a provider. Each
 * register method has an unregister counterpart that hands the same observer to the matching
 * provider. Two pairs use separate add and remove calls, while three pairs use one provider method
 * with a boolean flag.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im.provider.AuthProvider
import com.netease.yunxin.kit.corekit.im.provider.FriendObserver
import com.netease.yunxin.kit.corekit.im.provider.FriendObserverProvider
import com.netease.yunxin.kit.corekit.im.provider.FriendProvider
import com.netease.yunxin.kit.corekit.im.provider.LoginSyncObserver
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageInfoObserver
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageProvider
import com.netease.yunxin.kit.corekit.im.provider.SystemUnreadCountObserver
import com.netease.yunxin.kit.corekit.im.provider.UserInfoObserver
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider

object ContactObserverRepo {

  /**
   * Library and class tags for the ALog debug lines written by the friend info update pair.
   */
  private const val LIB_TAG = "ContactKit"
  private const val TAG = "ContactRepo"

  @JvmStatic
  fun registerFriendObserver(observer: FriendObserver) {
    FriendProvider.registerFriendObserver(observer)
  }

  @JvmStatic
  fun unregisterFriendObserver(observer: FriendObserver) {
    FriendProvider.unregisterFriendObserver(observer)
  }

  /** ---------- 系统消息相关 ---------- */

  /**
   * 注册系统消息观察者
   *
   * @param messageObserver 待注册的系统消息观察者 [SystemMessageInfoObserver]
   */
  @JvmStatic
  fun registerNotificationObserver(messageObserver: SystemMessageInfoObserver) {
    // System message observers and unread count observers both go to SystemMessageProvider, but
    // through separate add and remove methods.
    SystemMessageProvider.addSystemMessageInfoObserver(messageObserver)
  }

  /**
   * 注销系统消息观察者
   *
   * @param messageObserver 待注销的系统消息观察者 [SystemMessageInfoObserver]
   */
  @JvmStatic
  fun unregisterNotificationObserver(messageObserver: SystemMessageInfoObserver) {
    SystemMessageProvider.removeSystemMessageInfoObserver(messageObserver)
  }

  /**
   * 系统消息-注册系统未读消息数目观察者
   *
   * @param unreadCountObserver 待注册的系统未读消息数目观察者 [SystemUnreadCountObserver]
   */
  @JvmStatic
  fun registerNotificationUnreadCountObserver(unreadCountObserver: SystemUnreadCountObserver) {
    SystemMessageProvider.addSystemUnreadCountObserver(unreadCountObserver)
  }

  /**
   * 系统消息-注销系统未读消息数目观察者
   *
   * @param unreadCountObserver 待注销的系统未读消息数目观察者 [SystemUnreadCountObserver]
   */
  @JvmStatic
  fun unregisterNotificationUnreadCountObserver(unreadCountObserver: SystemUnreadCountObserver) {
    SystemMessageProvider.removeSystemUnreadCountObserver(unreadCountObserver)
  }

  /** ---------- 同步监听 ---------- */
  @JvmStatic
  fun registerLoginSyncObserver(loginSyncObserver: LoginSyncObserver) {
    // Login sync observers go to AuthProvider rather than to a contact provider.
    AuthProvider.registerLoginSyncObserver(loginSyncObserver)
  }

  @JvmStatic
  fun unregisterLoginSyncObserver(loginSyncObserver: LoginSyncObserver) {
    AuthProvider.unregisterLoginSyncObserver(loginSyncObserver)
  }

  @JvmStatic
  fun registerFriendInfoUpdateObserver(observer: Observer<FriendChangedNotify>) {
    ALog.d(LIB_TAG, TAG, "registerFriendInfoUpdateObserver")
    // The flag true registers the observer; the unregister method calls this same provider method
    // with false.
    FriendObserverProvider.registerFriendChangedObserver(observer, true)
  }

  @JvmStatic
  fun unregisterFriendInfoUpdateObserver(observer: Observer<FriendChangedNotify>) {
    ALog.d(LIB_TAG, TAG, "unregisterFriendInfoUpdateObserver")
    // Removal reuses the register method, and the false flag selects unregistering.
    FriendObserverProvider.registerFriendChangedObserver(observer, false)
  }

  @JvmStatic
  fun registerUserInfoObserver(observer: UserInfoObserver) {
    // As with friend info updates, true registers here and false at the unregister call removes
    // the observer.
    UserInfoProvider.registerUserInfoObserver(observer, true)
  }

  @JvmStatic
  fun unregisterUserInfoObserver(observer: UserInfoObserver) {
    UserInfoProvider.registerUserInfoObserver(observer, false)
  }
}
