/*
 * Stand-in for the NetEase chat kit's conversation item (the kit is not served): the conversation it stands for.
 */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class ConversationInfo {

    private final RecentContact contact;

    public ConversationInfo(RecentContact contact) {
        this.contact = contact;
    }
}
