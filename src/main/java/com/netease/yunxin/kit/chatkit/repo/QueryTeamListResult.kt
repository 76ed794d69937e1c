package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

/**
 * result taker to result of query team list
 */
internal val queryTeamListResult = ResultTaker<List<Team>, List<Team>> { result ->
    return@ResultTaker result
}
