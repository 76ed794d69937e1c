/*
 * Matches a query string against the signed-in user's friends and teams off the main thread, then
 * hands the hits back on the main thread through a FetchCallback. Each search launches a coroutine
 * on the IO dispatcher, reads its candidates from the providers, runs candidate fields through the
 * one shared SearchEngine, and wraps each hit with its hit info and a HitType naming the field
 * that matched. Friend search takes its candidates from getSearchContactList, which joins friend
 * records with user info. The two team searches differ only in the team type they read.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.model.FriendSearchInfo
import com.netease.yunxin.kit.chatkit.model.HitType
import com.netease.yunxin.kit.chatkit.model.TeamSearchInfo
import com.netease.yunxin.kit.chatkit.utils.SearchEngine
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.FriendProvider
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch

object SearchRepo {

  private const val LIB_TAG = "SearchKit"

  private const val TAG = "SearchRepo"

  /**
   * One engine instance serves all three searches, including calls whose coroutines overlap.
   */
  private val searchEngine: SearchEngine = SearchEngine()

  @JvmStatic
  fun searchFriend(text: String, callback: FetchCallback<List<FriendSearchInfo>>) {
    ALog.d(LIB_TAG, TAG, "searchFriend:$text")
    // A fresh CoroutineScope per call means the work is tied to no caller's lifecycle, and the
    // provider reads below run on IO rather than the calling thread.
    CoroutineScope(IO).launch {
      val contactList = getSearchContactList()
      val searchResult = mutableListOf<FriendSearchInfo>()
      // Fields are tried in order alias, user name, account; the first hit wins and `continue`
      // skips the rest, so each friend appears at most once. Example: alias "Bob", name "Robert",
      // query "Bo" gives one Alias hit.
      for (contact in contactList) {
        // A null alias falls through to the name check instead of failing.
        if (contact.getAlias() != null) {
          val result = searchEngine.searchText(contact.getAlias()!!, text)
          if (result != null) {
            val searchInfo = FriendSearchInfo(contact)
            searchInfo.setHitInfo(result)
            searchInfo.setHitType(HitType.Alias)
            searchResult.add(searchInfo)
            continue
          }
        }

        // A friend without user info, or with a null name, falls through to the account check.
        if (contact.userInfo?.getName() != null) {
          val result = searchEngine.searchText(contact.userInfo?.getName()!!, text)
          if (result != null) {
            val searchInfo = FriendSearchInfo(contact)
            searchInfo.setHitInfo(result)
            searchInfo.setHitType(HitType.UserName)
            searchResult.add(searchInfo)
            continue
          }
        }

        // The account is non-null and is tried only when alias and name both missed.
        val result = searchEngine.searchText(contact.getAccount(), text)
        if (result != null) {
          val searchInfo = FriendSearchInfo(contact)
          searchInfo.setHitInfo(result)
          searchInfo.setHitType(HitType.Account)
          searchResult.add(searchInfo)
        }
      }
      ALog.d(LIB_TAG, TAG, "searchFriend,result:${searchResult.size}")
      // The result list is delivered even when empty, on the Main dispatcher.
      CoroutineScope(Main).launch { callback.onSuccess(searchResult) }
    }
  }

  @JvmStatic
  fun searchGroup(text: String, callback: FetchCallback<List<TeamSearchInfo>>) {
    ALog.d(LIB_TAG, TAG, "searchGroup:$text")
    CoroutineScope(IO).launch {
      // Only Normal teams are read here; a null list from the provider yields an empty result.
      val contactList = TeamProvider.getMyTeamListByType(TeamTypeEnum.Normal)
      val searchResult = mutableListOf<TeamSearchInfo>()
      contactList?.forEach { contact ->
        val result = searchEngine.searchText(contact.name, text)
        if (result != null) {
          val searchInfo = TeamSearchInfo(contact)
          searchInfo.setHitInfo(result)
          searchInfo.setHitType(HitType.TeamName)
          searchResult.add(searchInfo)
        }
      }
      ALog.d(LIB_TAG, TAG, "searchGroup,result:${searchResult.size}")
      CoroutineScope(Main).launch { callback.onSuccess(searchResult) }
    }
  }

  @JvmStatic
  fun searchTeam(text: String, callback: FetchCallback<List<TeamSearchInfo>>) {
    ALog.d(LIB_TAG, TAG, "searchTeam:$text")
    CoroutineScope(IO).launch {
      // Same as searchGroup, but over Advanced teams.
      val contactList = TeamProvider.getMyTeamListByType(TeamTypeEnum.Advanced)
      val searchResult = mutableListOf<TeamSearchInfo>()
      contactList?.forEach { contact ->
        val result = searchEngine.searchText(contact.name, text)
        if (result != null) {
          val searchInfo = TeamSearchInfo(contact)
          searchInfo.setHitInfo(result)
          searchInfo.setHitType(HitType.TeamName)
          searchResult.add(searchInfo)
        }
      }
      ALog.d(LIB_TAG, TAG, "searchTeam,result:${searchResult.size}")
      CoroutineScope(Main).launch { callback.onSuccess(searchResult) }
    }
  }

  // Friends joined with their user info, in the order of the fetched user infos
  fun getSearchContactList(): List<FriendInfo> {
    ALog.d(LIB_TAG, TAG, "getContactList")
    val friendIdsList = FriendProvider.getMyFriendAccounts()
    val contacts: MutableList<FriendInfo> = mutableListOf()
    // With no friend accounts, returns an empty list before fetching friend records or user info.
    if (friendIdsList.isEmpty()) {
      return contacts
    }

    // Keys friend records by account; if two share an account, the later one is kept.
    val friendCollection = FriendProvider.getFriendList().associateBy { it.account }
    UserInfoProvider.getUserInfo(friendIdsList)
      .map {
        // User infos with no matching friend record are skipped; a match gets its userInfo set on
        // the record itself, which is then appended, so contacts is filled inside this lambda.
        friendCollection[it.account]?.apply {
          userInfo = it
          contacts.add(this)
        }
      }
    ALog.d(LIB_TAG, TAG, "getContactList,result:${contacts.size}")
    return contacts
  }
}
