/*
 * Sends signed requests for forum badges, forum posts, community user pages, game lists, points
 * records, mall items, banners, tasks and sign-in. Each result reaches the caller as a typed
 * object through a ResultCallback. The observable comes from one of three sources: a forum service
 * created by ApiClient, the CommunityApi calls, or the inherited apiService. Every subscription is
 * handed to addDisposable. The class declares no fields, so calls do not depend on each other and
 * may be made in any order. Only loadFavouriteGameList also publishes progress through postState.
 */
package com.quavizo.app.core.data.repository.community;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.BadgeDecVo;
import com.quavizo.app.core.data.model.community.BadgeDetailInfoVo;
import com.quavizo.app.core.data.model.community.CommunityUserListV2Vo;
import com.quavizo.app.core.data.model.community.CommunityUserVo;
import com.quavizo.app.core.data.model.community.MyBadgeInfoVo;
import com.quavizo.app.core.data.model.community.NewCommunityUserVo;
import com.quavizo.app.core.data.model.community.NewUserCenterVo;
import com.quavizo.app.core.data.model.community.ShowBadgeInfoVo;
import com.quavizo.app.core.data.model.community.integral.ActValueListVo;
import com.quavizo.app.core.data.model.community.integral.IntegralDetailListVo;
import com.quavizo.app.core.data.model.community.integral.IntegralMallListVo;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;
import com.quavizo.app.core.data.model.forum.ForumListVo;
import com.quavizo.app.core.data.model.forum.ForumReplyTopLikeVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.welfare.MyFavouriteGameListVo;

import app.network.ApiClient;

import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;

import api.ApiUrls;
import constants.StateEventKeys;

import scheduler.SchedulerProvider;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

/**
 * Repository for community, forum, badge and points requests. Every method follows one pattern:
 * build a parameter map, sign it, subscribe, and in onSuccess (for the task and sign-in methods,
 * in BaseRepository.send) convert the generic BaseResponseVo into a method-specific type before
 * passing it to the callback. The request is sent even when the
 * callback is null; the converted result is then dropped.
 */
public class CommunityApiRepository extends BaseRepository {

    /**
     * 获取徽章详情
     *
     * @param id
     * @param type
     * @param callback
     */
    public void loadBadgeDetail(int id, String type, ResultCallback callback) {
        // A TreeMap keeps its keys in natural String order, so signing always sees them in that
        // order whatever order put is called in. Here the order is api, badge_type, id.
        Map<String, String> params = new TreeMap<>();
        params.put("api", "forum.badge");
        // An id of zero or below leaves the id key out, so the request carries only api and
        // badge_type. Any positive id, such as 7, is sent as the string "7".
        if (id > 0) {
            params.put("id", String.valueOf(id));//查询参数，需要徽章的ID
        }
        // The type string goes into the map unchanged. TreeMap accepts a null value, so a null
        // type is stored rather than rejected here.
        params.put("badge_type", type);//徽章分类
        // The signature is taken from the map as it stands at this point. A key put after this
        // call would not be covered by md5, so new fields must be added above it.
        String md5 = signParams(params);
        // A forum service for this base URL is requested from ApiClient on every call.
        // bindCallback runs on the observer before subscribeWith. Whatever it returns is what gets
        // subscribed, and subscribeWith returns that same object to addDisposable.
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).getForumBadgeInfo(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // Gson writes the generic response back to JSON and reads it as
                        // BadgeDetailInfoVo. Fields whose JSON names match the target class are
                        // filled; the rest keep their Java defaults.
                        Gson gson = new Gson();
                        BadgeDetailInfoVo info = gson.fromJson(gson.toJson(data), new TypeToken<BadgeDetailInfoVo>() {
                        }.getType());
                        // The converted object is still built when no callback was given; it is
                        // simply not delivered.
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));

    }

    /**
     * 主题信息
     *
     * @param params
     * @param callback
     */
    public void loadForumTopic(Map<String, String> params, ResultCallback callback) {
        // The caller's map is changed in place: any existing api entry is replaced and the caller
        // sees the new key afterwards. The map must therefore accept put, and an immutable map
        // would throw UnsupportedOperationException here.
        params.put("api", "forum.topic");
        // Unlike the other methods, the map type is chosen by the caller. A HashMap would reach
        // signParams in hash order rather than the sorted order a TreeMap gives.
        String md5 = signParams(params);
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).likeForumTopic(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The same response round-trip as the badge detail call, here into
                        // ForumReplyTopLikeVo.
                        ForumReplyTopLikeVo info = gson.fromJson(gson.toJson(data), new TypeToken<ForumReplyTopLikeVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取行为值列表
     *
     * @param page
     * @param pageCount
     * @param callback
     */
    public void loadActValueList(int page, int pageCount, ResultCallback callback) {
        // The keys sort as api, page, pagecount, so pagecount follows page in any walk over the
        // map.
        Map<String, String> params = new TreeMap<>();
        params.put("api", "community_actnum_balance");//接口标识
        // Page values are not checked; 0 becomes "0" and a negative page such as -1 is sent as
        // "-1".
        params.put("page", String.valueOf(page));// 分页参数
        params.put("pagecount", String.valueOf(pageCount));//分页每页条数
        String md5 = signParams(params);
        // The URL is built from the same map after signing and nothing is added in between, so URL
        // and signature describe the same fields.
        String requestUrl = ApiUrls.getUrl(params);
        // This endpoint takes the built URL together with the signature, unlike the other
        // CommunityApi calls, which take only md5.
        addDisposable(CommunityApi.requestAppIndexApi(requestUrl, md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        ActValueListVo info = gson.fromJson(gson.toJson(data), new TypeToken<ActValueListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 徽章介绍
     *
     * @param badgeId
     * @param callback
     */
    public void loadBadgeDescription(int badgeId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "forum.badge");
        // The id is always sent, even when it is zero or negative, unlike loadBadgeDetail, which
        // drops a non-positive id.
        params.put("id", String.valueOf(badgeId));
        String md5 = signParams(params);
        // Several badge methods send the same api value, forum.badge; which operation runs is
        // chosen by the service method called here.
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).decForumBadge(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        BadgeDecVo info = gson.fromJson(gson.toJson(data), new TypeToken<BadgeDecVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取社区用户列表
     *
     * @param userId
     * @param page
     * @param callback
     */
    public void loadCommunityUserList(int userId, int page, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // No api key is added for the CommunityApi calls; the map holds only the query fields,
        // here sorted as page then user_id.
        params.put("user_id", String.valueOf(userId));
        params.put("page", String.valueOf(page));
        String md5 = signParams(params);
        // The result is read as CommunityUserListV2Vo. Fields the response lacks stay at their
        // defaults rather than causing an error.
        addDisposable(CommunityApi.getLegacyAppIndex(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        CommunityUserListV2Vo info = gson.fromJson(gson.toJson(data), new TypeToken<CommunityUserListV2Vo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取社区用户信息
     * @param userId
     * @param callback
     */
    public void loadCommunityUser(int userId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // The user is sent under user_id. loadNewCommunityUser calls the same getUserHomePage
        // endpoint but sends target_uid and reads a different result class.
        params.put("user_id", String.valueOf(userId));
        String md5 = signParams(params);
        addDisposable(CommunityApi.getUserHomePage(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The same response is read as CommunityUserVo, so which class applies
                        // depends on which of the two home-page methods was called.
                        CommunityUserVo info = gson.fromJson(gson.toJson(data), new TypeToken<CommunityUserVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取积分记录列表
     * @param type
     * @param page
     * @param pageCount
     * @param callback
     */
    public void loadIntegralDetailList(int type, int page, int pageCount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // The type is sent as its decimal string, so a type of 2 goes out as "2"; no range is
        // enforced here.
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        // The keys sort as page, pagecount, type.
        params.put("pagecount", String.valueOf(pageCount));
        String md5 = signParams(params);
        addDisposable(CommunityApi.getUserIntegralLog(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        IntegralDetailListVo info = gson.fromJson(gson.toJson(data), new TypeToken<IntegralDetailListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取喜欢的游戏列表
     * @param target_uid
     * @param page
     * @param pageCount
     * @param callback
     */
    public void loadFavouriteGameList(int target_uid, int page, int pageCount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // The owner is sent as target_uid. loadGameList calls the same getGameList endpoint with
        // user_id instead, and reads GameListVo rather than MyFavouriteGameListVo.
        params.put("target_uid", String.valueOf(target_uid));
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        String md5 = signParams(params);
        addDisposable(CommunityApi.getGameList(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    // 通过状态事件通知列表的请求状态
                    @Override
                    public void onFailure(String msg) {
                        // On failure the state key gets "2" and the callback is not called from
                        // this override, so listeners of FAVOURITE_GAME_LIST_STATE are the only
                        // ones told here.
                        postState(StateEventKeys.FAVOURITE_GAME_LIST_STATE, "2");
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // This runs after super.onStart(), once per request and before any
                        // response or error.
                        postState(StateEventKeys.FAVOURITE_GAME_LIST_STATE, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // Conversion happens before any state is posted, so a failed parse stops
                        // the method before "4" is sent.
                        Gson gson = new Gson();
                        MyFavouriteGameListVo info = gson.fromJson(gson.toJson(data), new TypeToken<MyFavouriteGameListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                        // "4" is posted only after the callback returns. If the callback throws,
                        // the exception leaves onSuccess first and "4" is never posted. A normal
                        // run posts "1" and then "4"; a failed one posts "1" and then "2".
                        postState(StateEventKeys.FAVOURITE_GAME_LIST_STATE, "4");
                    }
                }.bindCallback(callback)));
    }



    public void loadNewCommunityUser(int user_id, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // The key is target_uid, not the user_id that loadCommunityUser sends to the same
        // endpoint.
        params.put("target_uid", String.valueOf(user_id));
        String md5 = signParams(params);
        addDisposable(CommunityApi.getUserHomePage(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The response is read as NewCommunityUserVo. With the same endpoint and
                        // different keys, the class chosen must match the key sent.
                        NewCommunityUserVo info = gson.fromJson(gson.toJson(data), new TypeToken<NewCommunityUserVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }



    /**
     * 获取个人主页信息
     * @param user_id
     * @param callback
     */
    public void loadUserCenter(int user_id, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // forum.asset is used only by this method; the badge methods send forum.badge and the post
        // lists send forum.mine.
        params.put("api", "forum.asset");
        // The keys sort as api, target_uid.
        params.put("target_uid", String.valueOf(user_id));
        String md5 = signParams(params);
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).getForumAssetUserCenter(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        NewUserCenterVo info = gson.fromJson(gson.toJson(data), new TypeToken<NewUserCenterVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取用户的游戏列表
     * @param user_id
     * @param page
     * @param pageCount
     * @param callback
     */
    public void loadGameList(int user_id, int page, int pageCount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // The user is sent under user_id and the page size under the lowercase pagecount key, as
        // in the other CommunityApi list calls.
        params.put("user_id", String.valueOf(user_id));
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        String md5 = signParams(params);
        addDisposable(CommunityApi.getGameList(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The response is read as GameListVo. loadFavouriteGameList reads the same
                        // endpoint into MyFavouriteGameListVo.
                        GameListVo info = gson.fromJson(gson.toJson(data), new TypeToken<GameListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取个人发布的帖子
     *
     * @param targetUid
     * @param page
     * @param pageCount
     * @param callback
     */
    public void loadUserForumList(int targetUid, int page, int pageCount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // forum.mine is also sent by loadUserForumPosts with identical keys; only the service
        // method differs.
        params.put("api", "forum.mine");
        params.put("target_uid", String.valueOf(targetUid));
        params.put("page", String.valueOf(page));
        // This key is spelled pageCount with a capital C, while the CommunityApi list methods use
        // pagecount. The server receives whichever spelling is put here. In sorted order it comes
        // right after page, because page is its prefix.
        params.put("pageCount", String.valueOf(pageCount));
        String md5 = signParams(params);
        // getForumAssetTopic is the only call separating this method from loadUserForumPosts,
        // which uses likeForumAsset with the same map.
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).getForumAssetTopic(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        ForumListVo info = gson.fromJson(gson.toJson(data), new TypeToken<ForumListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取勋章信息
     *
     * @param user_id
     * @param callback
     */
    public void loadMyBadgeInfo(int user_id, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "forum.badge");
        // The user is sent as target_uid together with api forum.badge. getForumBadgeMy is what
        // distinguishes this request from the other badge calls.
        params.put("target_uid", String.valueOf(user_id));
        String md5 = signParams(params);
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).getForumBadgeMy(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The result is read as MyBadgeInfoVo; missing fields stay at their
                        // defaults.
                        MyBadgeInfoVo info = gson.fromJson(gson.toJson(data), new TypeToken<MyBadgeInfoVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取个人发布的帖子
     *
     * @param targetUid
     * @param page
     * @param pageCount
     * @param callback
     */
    public void loadUserForumPosts(int targetUid, int page, int pageCount, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "forum.mine");
        // Same fields and ordering as loadUserForumList: api, page, pageCount, target_uid.
        params.put("target_uid", String.valueOf(targetUid));
        params.put("page", String.valueOf(page));
        params.put("pageCount", String.valueOf(pageCount));
        String md5 = signParams(params);
        // likeForumAsset is called here, and the response is read as ForumListVo, the same class
        // loadUserForumList uses.
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).likeForumAsset(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        ForumListVo info = gson.fromJson(gson.toJson(data), new TypeToken<ForumListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 按商品ID请求
     *
     * @param productId
     * @param callback
     */
    public void loadProductInfo(int productId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // Only product_id is sent. There is no api key, since this goes through CommunityApi.
        params.put("product_id", String.valueOf(productId));
        String md5 = signParams(params);
        addDisposable(CommunityApi.exchangeMallProduct(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The response is read as the plain BaseVo, so the callback gets only what
                        // that base class maps, not any product fields.
                        BaseVo info = gson.fromJson(gson.toJson(data), new TypeToken<BaseVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 取消勋章佩戴接口
     *
     * @param id:用户勋章ID，
     * @param callback
     */
    public void cancelBadge(int id, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "forum.badge");
        // The id names the badge as held by the user, which need not be the same number as the
        // badge id used by loadBadgeDescription.
        params.put("id", String.valueOf(id));//用户身上的勋章的id
        String md5 = signParams(params);
        // setForumBadgeShow is the call that carries this removal; the map itself looks like a
        // description request apart from the service method.
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).setForumBadgeShow(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // Only BaseVo's fields are kept from the reply, which suits a call whose
                        // result is a status rather than data.
                        BaseVo info = gson.fromJson(gson.toJson(data), new TypeToken<BaseVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }


    /**
     * 佩戴勋章接口
     *
     * @param id:用户勋章ID，
     * @param level:等级
     * @param callback
     */
    public void setBadgeLevel(int id, int level, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "forum.badge");
        params.put("id", String.valueOf(id));//用户勋章ID
        // Level is sent as given, so 0 or a negative value still goes out; the keys sort as api,
        // id, level.
        params.put("level", String.valueOf(level));//	等级
        String md5 = signParams(params);
        // setForumBadgeWear receives the signature; a level outside the server's range is left for
        // the server to reject.
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).setForumBadgeWear(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        BaseVo info = gson.fromJson(gson.toJson(data), new TypeToken<BaseVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(callback)));
    }





    /**
     * 广告位列表
     *
     * @param callback
     */
    public void getAdSwiperList(ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // A fixed id selects which banner set is fetched. getWelfareActivi calls the same endpoint
        // with a different fixed id and the same result class.
        map.put("id", "25");
        String md5 = signParams(map);
        addDisposable(CommunityApi.getExtendBanner(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The banner response is read as AdSwiperListVo, as in getWelfareActivi.
                        AdSwiperListVo info = gson.fromJson(gson.toJson(data), new TypeToken<AdSwiperListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }


    /**
     * 获取积分商城数据
     *
     * @param callback
     */
    public void getIntegralMallData(ResultCallback callback) {
        // No fields are added. The empty map is still signed and passed to the observer, as in the
        // other parameterless calls.
        Map<String, String> map = new TreeMap<>();
        String md5 = signParams(map);
        addDisposable(CommunityApi.getMallProductList(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The mall list is read as IntegralMallListVo.
                        IntegralMallListVo info = gson.fromJson(gson.toJson(data), new TypeToken<IntegralMallListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }

    /**
     * 福利活动数据
     * @param callback
     */
    public void getWelfareActivi(ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // Only the fixed id differs from getAdSwiperList. Changing either value changes which
        // banner set comes back.
        map.put("id", "102");
        String md5 = signParams(map);
        addDisposable(CommunityApi.getExtendBanner(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        AdSwiperListVo info = gson.fromJson(gson.toJson(data), new TypeToken<AdSwiperListVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.bindCallback(callback)));
    }

    /**
     * 获取徽章展示信息
     *
     * @param resultCallback
     */
    public void showInfo(ResultCallback resultCallback) {
        Map<String, String> params = new TreeMap<>();
        // Only the api key is sent, so there is no user or badge id; getForumBadgeShowInfo decides
        // what is returned.
        params.put("api", "forum.badge");
        String md5 = signParams(params);
        addDisposable(ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class).getForumBadgeShowInfo(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The reply is read as ShowBadgeInfoVo. The callback parameter is named
                        // resultCallback here, and the null check and bindCallback use that name.
                        ShowBadgeInfoVo info = gson.fromJson(gson.toJson(data), new TypeToken<ShowBadgeInfoVo>() {
                        }.getType());
                        if (resultCallback != null) {
                            resultCallback.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.bindCallback(resultCallback)));
    }

    /**
     * 新手任务列表 (/task/newbie_task_list)
     *
     * @param callback
     */
    public void loadNewbieTaskList(ResultCallback callback) {
        // The task and sign-in calls below use the inherited apiService instead of ApiClient or
        // CommunityApi, and all start from an empty map.
        Map<String, String> params = new TreeMap<>();
        String md5 = signParams(params);
        // This is the only task call with its own observer, and that observer has no onFailure
        // override, so failure handling is left to ApiObserver and the bound callback.
        addDisposable(apiService.getNewbieTaskList(md5)
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The reply is read as TaskItemVo, the same class loadEverydayTaskList
                        // passes to send.
                        TaskItemVo info = gson.fromJson(gson.toJson(data), new TypeToken<TaskItemVo>() {
                        }.getType());
                        if (callback != null) {
                            callback.onSuccess(info);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * 每日任务列表 (/task/everyday_task_list)
     *
     * @param callback
     */
    public void loadEverydayTaskList(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        String md5 = signParams(params);
        // send gets the observable, the signed map, the target class and the callback, instead of
        // an inline observer.
        send(apiService.getEverydayTaskList(md5), params, TaskItemVo.class, callback);
    }

    /**
     * 签到信息 (/sign/info)
     *
     * @param callback
     */
    public void loadSignInfo(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        String md5 = signParams(params);
        // TaskSignInfoV2Vo is the class the sign-in info reply is read into by send.
        send(apiService.getSignInfo(md5), params, TaskSignInfoV2Vo.class, callback);
    }

    /**
     * 执行签到 (/sign/into)
     *
     * @param callback
     */
    public void enterSign(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        String md5 = signParams(params);
        // The sign-in action needs only a status, so BaseVo is the target class.
        send(apiService.enterSign(md5), params, BaseVo.class, callback);
    }

    /**
     * 领取任务奖励 (/task/get_reward)
     *
     * @param taskId 任务ID
     * @param callback
     */
    public void getTaskReward(int taskId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        // The task id is the only field; for example 12 is sent as "12", and zero or negative ids
        // are not filtered.
        params.put("task_id", String.valueOf(taskId));
        String md5 = signParams(params);
        // As with enterSign, only BaseVo's fields reach the callback.
        send(apiService.getTaskReward(md5), params, BaseVo.class, callback);
    }

}
