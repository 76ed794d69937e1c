package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.TeamWithCurrentMember
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider

/**
 * queries the member [accId] of [teamId] and wraps it with [team]; returns null when [team] is null
 */
suspend fun conductQueryTeamWithMemberResult(team:Team?, teamId:String,accId:String,stick:Boolean): TeamWithCurrentMember? {
    if (team == null) {
        return null
    }

    val query:TeamMember?
    val queryTeamMember = TeamProvider.queryTeamMember(teamId, accId)
    query = queryTeamMember.value

    // The team is still wrapped and returned when the member query yields no value, so the current
    // member may be null.
    return TeamWithCurrentMember(team, query, stick)
}
