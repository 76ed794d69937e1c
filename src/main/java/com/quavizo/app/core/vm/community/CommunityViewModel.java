package com.quavizo.app.core.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.community.CommunityApiRepository;

import java.util.Map;

import callback.ResultCallback;

/**
 * The community screens' view model (profile, its game, post and like lists, badges, welfare activities, newbie
 * tasks): each call goes to its {@link CommunityApiRepository} request, and is dropped, with no callback, when
 * there is no repository.
 */
public class CommunityViewModel extends AbsViewModel<CommunityApiRepository> {

    public CommunityViewModel(@NonNull Application application) {
        super(application);
    }

    /** The user's forum profile: avatar, nickname, likes and badges (/forum.asset/user_center). */
    public void getUserCenterInfo(int uid, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadUserCenter(uid, callback);
        }
    }

    /** The user's stats: IP city, member flags, active days, games played (/user/home_page). */
    public void getCommunityUserInfo(int uid, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadNewCommunityUser(uid, callback);
        }
    }

    /** A page of the games the user played (/game/list with target_uid). */
    public void getUserGameList(int uid, int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadFavouriteGameList(uid, page, pageCount, callback);
        }
    }

    /** A page of the user's posts (/forum.asset/topic). */
    public void getUserForumList(int uid, int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadUserForumList(uid, page, pageCount, callback);
        }
    }

    /** A page of the posts the user liked (/forum.asset/like). */
    public void getUserLikeList(int uid, int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadUserForumPosts(uid, page, pageCount, callback);
        }
    }

    /** Likes the post "tid" of {@code params}, or takes the like back (/forum.topic/like). */
    public void toggleTopLike(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadForumTopic(params, callback);
        }
    }

    /** The user's badge wall (/forum.badge/my). */
    public void getMyBadgeInfo(int uid, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadMyBadgeInfo(uid, callback);
        }
    }

    /** A badge's description (/forum.badge/dec). */
    public void getBadgeDec(int badgeId, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadBadgeDescription(badgeId, callback);
        }
    }

    /** The levels of the badge {@code id} of kind {@code type} (/forum.badge/info). */
    public void getBadgeDetail(int id, String type, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadBadgeDetail(id, type, callback);
        }
    }

    /** Wears the badge {@code id} at {@code level}, or takes it off when worn (/forum.badge/set_wear). */
    public void setBadgeWear(int id, int level, ResultCallback callback) {
        if (pageId != null) {
            pageId.setBadgeLevel(id, level, callback);
        }
    }

    /** The signed-in user's badges and the shown ones (/forum.badge/show_info). */
    public void showInfo(ResultCallback callback) {
        if (pageId != null) {
            pageId.showInfo(callback);
        }
    }

    /** Shows the badge {@code id} on the profile, or stops showing it when shown (/forum.badge/set_show). */
    public void toggleShowBadge(int id, ResultCallback callback) {
        if (pageId != null) {
            pageId.cancelBadge(id, callback);
        }
    }

    /** The welfare activities (ad position 102, /extend/banner). */
    public void getWelfareActivi(ResultCallback callback) {
        if (pageId != null) {
            pageId.getWelfareActivi(callback);
        }
    }

    /** The newbie tasks and how far the user is with each (/task/newbie_task_list). */
    public void getNewbieTaskList(ResultCallback callback) {
        if (pageId != null) {
            pageId.loadNewbieTaskList(callback);
        }
    }

    /** The daily tasks and how far the user is with each today (/task/everyday_task_list). */
    public void getEverydayTaskList(ResultCallback callback) {
        if (pageId != null) {
            pageId.loadEverydayTaskList(callback);
        }
    }

    /** This week's sign-in days (/sign/info). */
    public void getSignInfo(ResultCallback callback) {
        if (pageId != null) {
            pageId.loadSignInfo(callback);
        }
    }

    /** Signs in for today (/sign/into). */
    public void sign(ResultCallback callback) {
        if (pageId != null) {
            pageId.enterSign(callback);
        }
    }

    /** Takes the reward of the finished task {@code taskId} (/task/get_reward). */
    public void getTaskReward(int taskId, ResultCallback callback) {
        if (pageId != null) {
            pageId.getTaskReward(taskId, callback);
        }
    }
}
