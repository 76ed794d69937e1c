package com.netease.yunxin.kit.chatkit.repo

/**
 * result taker to result of reject team invite
 */
internal val rejectTeamInviteResult = ResultTaker<Void, Void> { result ->
    return@ResultTaker result
}
