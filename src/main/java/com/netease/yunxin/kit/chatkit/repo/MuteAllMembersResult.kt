package com.netease.yunxin.kit.chatkit.repo

/**
 * result taker to result of mute all team members
 */
internal val muteAllMembersResult = ResultTaker<Void, Void> { result ->
    return@ResultTaker result
}
