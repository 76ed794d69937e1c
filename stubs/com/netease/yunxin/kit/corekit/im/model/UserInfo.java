/*
 * Stand-in for the NetEase IM kit's user profile (the kit is not served): account, name and avatar address.
 */
package com.netease.yunxin.kit.corekit.im.model;

public class UserInfo {

    private final String account;
    private final String name;
    private final String avatar;

    public UserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
