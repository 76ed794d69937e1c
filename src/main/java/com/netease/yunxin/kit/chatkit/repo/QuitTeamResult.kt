package com.netease.yunxin.kit.chatkit.repo

/**
 * result taker to result of quit team
 */
internal val quitTeamResult = ResultTaker<Void, Void> { result ->
    return@ResultTaker result
}
