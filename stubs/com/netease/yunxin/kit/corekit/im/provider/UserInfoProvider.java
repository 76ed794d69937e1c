/*
 * Stand-in for the NetEase IM kit's user-profile provider (the IM service is not rebuilt): the flag adds (true)
 * or removes (false) an observer; this client is never signed in to IM, so a profile holds only the account it was
 * asked for, with no name or avatar.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class UserInfoProvider {

    private static final Set<UserInfoObserver> userInfoObservers = new CopyOnWriteArraySet<>();

    public static void registerUserInfoObserver(UserInfoObserver observer, boolean register) {
        ObserverSets.update(userInfoObservers, observer, register);
    }

    public static List<UserInfo> getUserInfo(List<String> accounts) {
        List<UserInfo> profiles = new ArrayList<>();
        for (String account : accounts) {
            profiles.add(new UserInfo(account, null, null));
        }
        return profiles;
    }
}
