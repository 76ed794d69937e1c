/*
 * Stand-in for the NetEase chat kit's team member item (the kit is not served): the membership, with the
 * member's user profile and friend record once they are fetched. Kotlin, because the kit files build it with a
 * named argument.
 */
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

class UserInfoWithTeam(
    val teamInfo: TeamMember,
    var userInfo: UserInfo? = null,
    var friendInfo: FriendInfo? = null
) {

    /** The name to show: the friend alias, else the nickname in the team, else the user name, else the account. */
    fun getName(): String {
        val alias = friendInfo?.alias
        if (!alias.isNullOrEmpty()) {
            return alias
        }
        val teamNick = teamInfo.teamNick
        if (!teamNick.isNullOrEmpty()) {
            return teamNick
        }
        val userName = userInfo?.name
        if (!userName.isNullOrEmpty()) {
            return userName
        }
        return teamInfo.account
    }
}
