/*
 * Connects callers to conversation events from the chat SDK. Each public method registers or
 * removes one observer by calling a provider method with true to add it or false to remove it.
 * Change and delete listeners arrive as EventObserver and are wrapped, so raw RecentContact data
 * is turned into ConversationInfo through ConversationRepo before it is delivered. Sticky-top and
 * mute-list observers go to the providers unwrapped.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo
import com.netease.yunxin.kit.chatkit.model.ConversationInfo
import com.netease.yunxin.kit.corekit.im.model.EventObserver
import com.netease.yunxin.kit.corekit.im.provider.FriendObserverProvider
import com.netease.yunxin.kit.corekit.im.provider.MessageObserverProvider
import kotlinx.coroutines.Dispatchers

object ConversationObserverRepo {

    private const val TAG = "ConversationRepo"
    private const val LIB_TAG = "ConversationKit"

    @JvmStatic
    fun registerSessionChangedObserver(observer: EventObserver<List<ConversationInfo>>) {
        // The wrapper runs the mapping on Dispatchers.IO and converts the whole RecentContact
        // list, which may be null, in a single ConversationRepo call before the observer sees it.
        MessageObserverProvider.registerConversationChange(
            observer.getObserverInnerSuspend(
                Dispatchers.IO,
                map = { list: List<RecentContact>? ->
                    ConversationRepo.convertToConversationInfo(list)
                }
            ), true
        )
    }

    @JvmStatic
    fun unregisterSessionChangedObserver(observer: EventObserver<List<ConversationInfo>>) {
        // Removal calls the same provider method with false and hands it
        // observer.getObserverInner() rather than building a new suspend wrapper.
        MessageObserverProvider.registerConversationChange(
            observer.getObserverInner(), false
        )
    }

    @JvmStatic
    fun registerSessionDeleteObserver(observer: EventObserver<ConversationInfo>) {
        // Unlike the change observer, this wrapper is given no dispatcher, so the mapping runs
        // wherever getObserverInnerSuspend defaults to.
        MessageObserverProvider.registerConversationDelete(
            observer.getObserverInnerSuspend(
                map = { contact: RecentContact? ->
                    // 被删除的会话为空时不做转换
                    contact?.let {
                        // The single deleted contact is put in a one-element list so the list
                        // converter can be reused, and index 0 takes its only result; this relies
                        // on the converter returning at least one item for one input.
                        ConversationRepo.convertToConversationInfo(arrayListOf(it))[0]
                    }
                }), true
        )
    }

    @JvmStatic
    fun unregisterSessionDeleteObserver(observer: EventObserver<ConversationInfo>) {
        MessageObserverProvider.registerConversationDelete(
            observer.getObserverInner(), false
        )
    }

    @JvmStatic
    fun registerSyncStickTopObserver(observer: Observer<List<StickTopSessionInfo>>) {
        // Sticky-top observers receive the SDK's StickTopSessionInfo objects directly, with no
        // conversion step.
        MessageObserverProvider.registerConversationSyncStick(
            observer, true
        )
    }

    @JvmStatic
    fun unregisterSyncStickTopObserver(observer: Observer<List<StickTopSessionInfo>>) {
        MessageObserverProvider.registerConversationSyncStick(observer, false)
    }

    @JvmStatic
    fun registerUpdateStickTopObserver(observer: Observer<StickTopSessionInfo>) {
        MessageObserverProvider.registerConversationUpdateStick(observer, true)
    }

    @JvmStatic
    fun unregisterUpdateStickTopObserver(observer: Observer<StickTopSessionInfo>) {
        MessageObserverProvider.registerConversationUpdateStick(observer, false)
    }

    @JvmStatic
    fun registerAddStickTopObserver(observer: Observer<StickTopSessionInfo>) {
        MessageObserverProvider.registerConversationAddStick(observer, true)
    }

    @JvmStatic
    fun unregisterAddStickTopObserver(observer: Observer<StickTopSessionInfo>) {
        MessageObserverProvider.registerConversationAddStick(observer, false)
    }

    @JvmStatic
    fun registerRemoveStickTopObserver(observer: Observer<StickTopSessionInfo>) {
        MessageObserverProvider.registerConversationRemoveStick(observer, true)
    }

    @JvmStatic
    fun unregisterRemoveStickTopObserver(observer: Observer<StickTopSessionInfo>) {
        MessageObserverProvider.registerConversationRemoveStick(observer, false)
    }

    /**
     * 注册静音列表变化监听
     */
    @JvmStatic
    fun registerNotifyChangeObserver(observer: Observer<MuteListChangedNotify>) {
        // Mute-list changes come from FriendObserverProvider, not MessageObserverProvider, though
        // the true/false add-remove pattern is the same.
        FriendObserverProvider.registerMuteChangedObserver(observer, true)
    }

    @JvmStatic
    fun unregisterNotifyChangeObserver(observer: Observer<MuteListChangedNotify>) {
        FriendObserverProvider.registerMuteChangedObserver(observer, false)
    }
}
