/*
 * Stand-in for the NetEase IM kit's team provider (the IM service is not rebuilt): this client is never signed
 * in to IM, so it belongs to no team and finds no member.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.im.model.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class TeamProvider {

    public static List<Team> getMyTeamListByType(TeamTypeEnum type) {
        return new ArrayList<>();
    }

    public static ResultInfo<TeamMember> queryTeamMember(String teamId, String account) {
        return new ResultInfo<>(null);
    }
}
