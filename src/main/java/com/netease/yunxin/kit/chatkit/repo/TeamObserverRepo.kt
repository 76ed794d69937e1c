/*
 * Registers and unregisters SDK observers for team updates, team removals, member updates and
 * member removals by forwarding to TeamObserverProvider. Each register and unregister pair calls
 * the same provider method and differs only in the boolean flag: true to add the observer and
 * false to remove it. Only the member observer methods write a debug log.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im.provider.TeamObserverProvider

object TeamObserverRepo {

  private const val LIB_TAG = "TeamKit"

  private const val TAG = "TeamObserverRepo"

  @JvmStatic
  fun registerTeamUpdateObserver(observer: Observer<List<Team>>) {
    // The flag true adds the observer.
    TeamObserverProvider.registerTeamUpdateObserver(observer, true)
  }

  @JvmStatic
  fun unregisterTeamUpdateObserver(observer: Observer<List<Team>>) {
    // The same provider call with false removes the observer.
    TeamObserverProvider.registerTeamUpdateObserver(observer, false)
  }

  @JvmStatic
  fun registerTeamMemberUpdateObserver(observer: Observer<List<TeamMember>>) {
    ALog.d("ChatKit", TAG, "registerTeamMemberUpdateObserver")
    // Logs under the "ChatKit" tag, not LIB_TAG.
    TeamObserverProvider.registerMemberUpdateObserver(observer, true)
  }

  @JvmStatic
  fun unregisterTeamMemberUpdateObserver(observer: Observer<List<TeamMember>>) {
    ALog.d("ChatKit", TAG, "unregisterTeamMemberUpdateObserver")
    TeamObserverProvider.registerMemberUpdateObserver(observer, false)
  }

  @JvmStatic
  fun registerTeamMemberRemoveObserver(observer: Observer<List<TeamMember>>) {
    ALog.d("ChatKit", TAG, "registerTeamMemberUpdateObserver")
    // Member removal is reported as a list of TeamMember, the same shape as member updates.
    TeamObserverProvider.registerMemberRemoveObserver(observer, true)
  }

  @JvmStatic
  fun unregisterTeamMemberRemoveObserver(observer: Observer<List<TeamMember>>) {
    ALog.d("ChatKit", TAG, "unregisterTeamMemberUpdateObserver")
    TeamObserverProvider.registerMemberRemoveObserver(observer, false)
  }

  @JvmStatic
  fun registerTeamRemoveObserver(observer: Observer<Team>) {
    TeamObserverProvider.registerTeamRemoveObserver(observer, true)
  }

  @JvmStatic
  fun unregisterTeamRemoveObserver(observer: Observer<Team>) {
    TeamObserverProvider.registerTeamRemoveObserver(observer, false)
  }
}
