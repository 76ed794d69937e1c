package com.netease.yunxin.kit.chatkit.repo

/**
 * result taker to result of reject team apply
 */
internal val rejectTeamApplyResult = ResultTaker<Void, Void> { result ->
    return@ResultTaker result
}
