/*
 * Wraps team members as UserInfoWithTeam, filling user info fetched via TeamRepo in batches and
 * friend info from the given map.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import kotlin.math.min

internal suspend fun queryTeamMemberListWithUserInfo(
  list: List<TeamMember>?,
  maxCount: Int,
  friendInfoMap:Map<String, FriendInfo?>
): List<UserInfoWithTeam>? {
  // Null input gives null; an empty list gives an empty result.
  if (list == null) {
    return null
  }
  val all = list.map { teamMember ->
    return@map UserInfoWithTeam(teamInfo = teamMember)
  }
  val size = all.size
  val accounts = all.map { it.teamInfo.account }

  // fetch user info in batches of at most maxCount accounts
  var start = 0
  // A maxCount of 0 skips the loop, leaving user and friend info unset.
  var end = min(size, start + maxCount)

  while (start < end) {
    val userInfoMap = TeamRepo.getUserInfoMap(accounts.subList(start, end))
    all.subList(start, end).forEach {
      it.userInfo = userInfoMap[it.teamInfo.account]
      it.friendInfo = friendInfoMap[it.teamInfo.account]
    }
    start = end
    // With 5 members and maxCount 2, the batches are [0,2), [2,4) and [4,5); then start equals end
    // and the loop ends.
    end = min(end + maxCount, size)
  }
  return all
}
