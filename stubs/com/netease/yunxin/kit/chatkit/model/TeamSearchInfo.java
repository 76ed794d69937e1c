/*
 * Stand-in for the NetEase chat kit's team search result (the kit is not served): the team found, where and in
 * which field.
 */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamSearchInfo {

    private final Team team;
    private HitInfo hitInfo;
    private HitType hitType;

    public TeamSearchInfo(Team team) {
        this.team = team;
    }

    public void setHitInfo(HitInfo hitInfo) {
        this.hitInfo = hitInfo;
    }

    public void setHitType(HitType hitType) {
        this.hitType = hitType;
    }
}
