/*
 * Stand-in for the NetEase chat kit's team record (the kit is not served): a team, the signed-in user's
 * membership in it (null if none was found) and whether it is pinned to the top.
 */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

public class TeamWithCurrentMember {

    private final Team team;
    private final TeamMember teamMember;
    private final boolean stickTop;

    public TeamWithCurrentMember(Team team, TeamMember teamMember, boolean stickTop) {
        this.team = team;
        this.teamMember = teamMember;
        this.stickTop = stickTop;
    }
}
