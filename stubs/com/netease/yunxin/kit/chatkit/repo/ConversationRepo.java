/*
 * Stand-in for the NetEase chat kit's conversation repository (the kit is not served): wraps the SDK's recent
 * contacts as conversation items, one for each, in order.
 */
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationRepo {

    public static List<ConversationInfo> convertToConversationInfo(List<RecentContact> contacts) {
        List<ConversationInfo> result = new ArrayList<>();
        if (contacts == null) {
            return result;
        }
        for (RecentContact contact : contacts) {
            result.add(new ConversationInfo(contact));
        }
        return result;
    }
}
