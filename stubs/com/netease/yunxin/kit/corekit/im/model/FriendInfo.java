/*
 * Stand-in for the NetEase IM kit's friend record (the kit is not served): the friend's account and alias, and
 * the user profile joined to it.
 */
package com.netease.yunxin.kit.corekit.im.model;

public class FriendInfo {

    private final String account;
    private final String alias;
    private UserInfo userInfo;

    public FriendInfo(String account, String alias) {
        this.account = account;
        this.alias = alias;
    }

    public String getAccount() {
        return account;
    }

    public String getAlias() {
        return alias;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
