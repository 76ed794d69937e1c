/*
 * Relays chat requests to the ChatRepository held in pageId, with one repository call per method
 * and every result arriving through the ResultCallback. Most methods forward to a repository
 * method with a different name, so the call in each body, not the view-model method name, defines
 * what is fetched or changed. When pageId is null, every method returns without touching the
 * callback.
 */
package com.quavizo.app.core.vm.chat;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.chat.ChatRepository;
import com.mvvm.base.AbsViewModel;

import java.util.Map;

import callback.ResultCallback;

public class ChatViewModel extends AbsViewModel<ChatRepository> {
    public ChatViewModel(@NonNull Application application) {
        super(application);
    }

    public void chatRuleTxt(ResultCallback callBack) {
        if (pageId != null) {
            pageId.chatRuleTxt(callBack);
        }
    }

    public void getChatHistory(String gameid,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadAddChat(gameid,callBack);
        }
    }

    /**
     * Only tid is passed on, and the repository's loadActivityRecommend decides the reply.
     */
    public void getChatSettings(String tid,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadActivityRecommend(tid,callBack);
        }
    }
    public void getChatStatus(String tid,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadGameData(tid,callBack);
        }
    }

    public void getChatRecommend(ResultCallback callBack) {
        if (pageId != null) {
            pageId.getChatRecommend(callBack);
        }
    }

    /**
     * lastTime is forwarded unchanged as a long.
     */
    public void getChatPage(String tid,long lastTime,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadNewsList(tid,lastTime,callBack);
        }
    }

    public void getChatUser(String tid,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadRoleList(tid,callBack);
        }
    }

    /**
     * page stays a String and is handed to the repository unparsed.
     */
    public void getChatRoom(String tid,String page,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadTeamNotices(tid,page,callBack);
        }
    }

    /**
     * The whole parameter map is passed through as given.
     */
    public void getChatFilters(Map<String, String> params, ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadChatMessages(params,callBack);
        }
    }

    /**
     * Only tid and rid are forwarded; the change itself happens in the repository's updateRole.
     */
    public void sendChatMessage(String tid,String rid,ResultCallback callBack) {
        if (pageId != null) {
            pageId.updateRole(tid,rid,callBack);
        }
    }

    public void reportChat(String tid,String accid,ResultCallback callBack) {
        if (pageId != null) {
            pageId.loadRoleInfo(tid,accid,callBack);
        }
    }

    /**
     * tid is the sole argument given to the repository's deleteRole.
     */
    public void deleteChat(String tid,ResultCallback callBack) {
        if (pageId != null) {
            pageId.deleteRole(tid,callBack);
        }
    }

}
