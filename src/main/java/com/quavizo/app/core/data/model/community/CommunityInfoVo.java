package com.quavizo.app.core.data.model.community;

/**
 * A user's community profile as shown beside what they wrote: nickname and avatar.
 */
public class CommunityInfoVo {

    private String user_nickname;
    private String user_icon;

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_icon() {
        return user_icon;
    }
}
