package com.quavizo.app.core.vm.chat;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.chat.ChatRepository;
import com.mvvm.base.AbsViewModel;

import java.util.Map;

import callback.ResultCallback;

/**
 * Public names differ from the repository methods they call, for example getChatHistory calls
 * loadAddChat. Change a mapping only together with its callers. When pageId is null nothing is
 * sent and the callback never fires.
 */
public class ChatViewModel extends AbsViewModel<ChatRepository> {
    public ChatViewModel(@NonNull Application application) {
        super(application);
    }

    public void chatRuleTxt(ResultCallback callBack) {
        if (pageId != null) {
            pageId.chatRuleTxt(callBack);
        }
    }

    public void getChatHistory(String param,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadAddChat(param,callBack);
        }
    }

    public void getChatSettings(String param,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadActivityRecommend(param,callBack);
        }
    }
    public void getChatStatus(String param,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadGameData(param,callBack);
        }
    }

    public void getChatRecommend(ResultCallback callBack) {
        if (pageId != null) {
            pageId.getChatRecommend(callBack);
        }
    }

    /**
     * smsg is forwarded unchanged as a long.
     */
    public void getChatPage(String channel_id,long smsg,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadNewsList(channel_id,smsg,callBack);
        }
    }

    public void getChatUser(String channel_id,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadRoleList(channel_id,callBack);
        }
    }

    public void getChatRoom(String channel_id,String announcement_id,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadTeamNotices(channel_id,announcement_id,callBack);
        }
    }

    /**
     * Despite its name, channel_id is the whole parameter map, passed through as given.
     */
    public void getChatFilters(Map<String, String> channel_id, ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadChatMessages(channel_id,callBack);
        }
    }

    public void sendChatMessage(String channel_id,String announcement_id,ResultCallback callBack) {
        if (pageId != null) {
            pageId.updateRole(channel_id,announcement_id,callBack);
        }
    }

    public void reportChat(String channel_id,String announcement_id,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadRoleInfo(channel_id,announcement_id,callBack);
        }
    }

    public void deleteChat(String announcement_id,ResultCallback callBack) {
        if (pageId != null) {
            pageId.deleteRole(announcement_id,callBack);
        }
    }

}
