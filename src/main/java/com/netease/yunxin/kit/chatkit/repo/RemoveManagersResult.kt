package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember

/**
 * result taker to result of remove managers
 */
internal val removeManagersResult = ResultTaker<List<TeamMember>, List<TeamMember>> { result ->
  return@ResultTaker result
}
