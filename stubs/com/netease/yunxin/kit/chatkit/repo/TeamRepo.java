/*
 * Stand-in for the NetEase chat kit's team repository (the kit is not served): the user profiles of the given
 * accounts, keyed by account.
 */
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamRepo {

    public static Map<String, UserInfo> getUserInfoMap(List<String> accounts) {
        Map<String, UserInfo> result = new HashMap<>();
        for (UserInfo userInfo : UserInfoProvider.getUserInfo(accounts)) {
            result.put(userInfo.getAccount(), userInfo);
        }
        return result;
    }
}
