/*
 * Stand-in for the NetEase IM kit's team observer provider (the IM service is not rebuilt): the flag adds (true)
 * or removes (false) an observer; no team event ever arrives, so none is called.
 */
package com.netease.yunxin.kit.corekit.im.provider;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TeamObserverProvider {

    private static final Set<Observer<List<Team>>> teamUpdateObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<List<TeamMember>>> memberUpdateObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<List<TeamMember>>> memberRemoveObservers = new CopyOnWriteArraySet<>();
    private static final Set<Observer<Team>> teamRemoveObservers = new CopyOnWriteArraySet<>();

    public static void registerTeamUpdateObserver(Observer<List<Team>> observer, boolean register) {
        ObserverSets.update(teamUpdateObservers, observer, register);
    }

    public static void registerMemberUpdateObserver(Observer<List<TeamMember>> observer, boolean register) {
        ObserverSets.update(memberUpdateObservers, observer, register);
    }

    public static void registerMemberRemoveObserver(Observer<List<TeamMember>> observer, boolean register) {
        ObserverSets.update(memberRemoveObservers, observer, register);
    }

    public static void registerTeamRemoveObserver(Observer<Team> observer, boolean register) {
        ObserverSets.update(teamRemoveObservers, observer, register);
    }
}
