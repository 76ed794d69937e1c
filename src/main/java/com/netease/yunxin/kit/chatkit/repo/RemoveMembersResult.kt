package com.netease.yunxin.kit.chatkit.repo

/**
 * result taker to result of remove members
 */
internal val removeMembersResult = ResultTaker<Void, Void> { result ->
  return@ResultTaker result
}
