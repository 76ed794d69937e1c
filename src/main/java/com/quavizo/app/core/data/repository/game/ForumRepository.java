/*
 * Sends forum requests through an API service built from a separate forum base URL and hands each
 * parsed result to a caller's ResultCallback. Every method puts api=forum.topic into a parameter
 * map and passes that map to the inherited signParams. It then calls one ApiService endpoint with
 * the signed string and registers the subscription with addDisposable. On success Gson re-reads
 * the generic BaseResponseVo into the model type the callback expects. Twelve methods write into a
 * map owned by the caller, while uploadForumImage and getCategoryData build their own TreeMap.
 */
package com.quavizo.app.core.data.repository.game;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.forum.ForumCategoryVo;
import com.quavizo.app.core.data.model.forum.ForumDetailVo;
import com.quavizo.app.core.data.model.forum.ForumGameDetailVo;
import com.quavizo.app.core.data.model.forum.ForumImageUploadVo;
import com.quavizo.app.core.data.model.forum.ForumReplyTopExplicitVo;
import com.quavizo.app.core.data.model.forum.ForumReplyTopLikeVo;
import com.quavizo.app.core.data.model.forum.ForumReplyTopVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;

import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduler.SchedulerProvider;
import com.quavizo.app.core.data.BaseRepository;
import callback.ResultCallback;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc:论坛模块
 */
public class ForumRepository extends BaseRepository {


    /**
     * 帖子编辑
     */
    public void submitForumPost(Map<String, String> map, ResultCallback<BaseVo> callback) {
        // The caller's map is modified in place and stays modified after the call: any api value
        // already in it is replaced by forum.topic. A null or unmodifiable map makes put throw
        // before any request is made.
        map.put("api", "forum.topic");
        // The api entry is written before signing so signParams receives it together with the
        // caller's entries. The ApiObserver below is given the same map object, not the signed
        // string.
        String signParams = signParams(map);
        // Forum requests use a separate base URL through getAltService rather than the inherited
        // apiService. The call is subscribed on the IO scheduler and observed on the main thread.
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .editForumTopic(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               // This override only calls the ApiObserver version, so
                               // start-of-request behaviour is whatever that class does; the same
                               // holds in every method below.
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Serialising the BaseResponseVo to JSON and parsing it back as
                                   // BaseVo copies values by field name. Members with no matching
                                   // JSON field keep their Java defaults, and JSON fields that
                                   // BaseVo lacks are dropped. A new Gson is built for each
                                   // response.
                                   BaseVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<BaseVo>() {
                                   }.getType());
                                   // A null callback is accepted; the parsed result is then
                                   // discarded and nothing else happens.
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               // The failure message is not forwarded from here; failure handling
                               // goes through the callback given to bindCallback.
                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));


    }

    /**
     * 请求论坛话题编辑提交
     */
    public void releaseForumTopic(Map<String, String> map, ResultCallback<BaseVo> callback) {
        // This has the same request shape as submitForumPost, so the caller's map again ends up
        // holding api=forum.topic once this returns.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        // Only the endpoint differs from submitForumPost: the signed string goes to
        // releaseForumTopic rather than editForumTopic, and the response is parsed into the same
        // BaseVo type.
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .releaseForumTopic(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   BaseVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<BaseVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       // Called on the Android main thread because of the
                                       // observeOn step above.
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));
    }


    /**
     * 请求论坛话题关联游戏详情
     */
    public void loadForumGameDetail(Map<String, String> map, ResultCallback<ForumGameDetailVo> callback) {
        // Any keys choosing which topic's game is wanted must already be in map, since this method
        // adds only api. The api value is the same in every method here, so requests differ only
        // in the caller's entries and the endpoint called.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .getForumTopicGame(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Example: if the response JSON has a member whose name matches
                                   // a ForumGameDetailVo field, its value is copied into that
                                   // field. A member under any other name is ignored, and the
                                   // field stays null, false or zero.
                                   ForumGameDetailVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumGameDetailVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));
    }

    /**
     * 请求论坛话题详情
     */
    public void loadForumDetail(Map<String, String> map, ResultCallback<ForumDetailVo> callback) {
        // A map reused from another call keeps its other entries. For example, a map that
        // loadForumGameDetail left holding api=forum.topic and a topic key can be passed here
        // unchanged, and put simply writes the same api value again.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        // The method returns as soon as the request is subscribed. The result arrives later
        // through onSuccess, and the subscription is handed to the inherited addDisposable.
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .getForumTopicDetail(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Parsed into ForumDetailVo by the same JSON round trip; a
                                   // missing or differently named field leaves the matching member
                                   // at its default.
                                   ForumDetailVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumDetailVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));
    }

    /**
     * 请求论坛话题投票与取消投票
     */
    public void submitForumVote(Map<String, String> map, ResultCallback<BaseVo> callback) {
        // Nothing here tells a vote from a cancel: the method adds only api, so any such choice
        // has to be carried by the caller's entries in map.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .replyForumTopic(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Only the generic BaseVo is built from the reply, so the
                                   // callback receives no vote-specific fields.
                                   BaseVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<BaseVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));
    }

    /**
     * 论坛帖子评论详情
     */
    public void loadForumReplyLike(Map<String, String> map, ResultCallback<ForumReplyTopLikeVo> callback) {
        // Like the other map-taking methods, this writes into the caller's map. A caller that
        // reuses the map for another request carries this api value and every other entry along.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .likeForumReply(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Parsed into ForumReplyTopLikeVo, the same model that
                                   // loadForumReplyLikeList delivers, so one callback type can
                                   // serve both.
                                   ForumReplyTopLikeVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumReplyTopLikeVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));
    }

    /**
     * 请求论坛话题发表评论
     */
    public void submitForumFollow(Map<String, String> map, ResultCallback<BaseVo> callback) {
        // The api entry overwrites any earlier one, and all other request data comes from the
        // caller's map as given.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        // The forum service is fetched from ApiClient on each call rather than held in a field of
        // this class, and the base URL is written out at each call site.
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .releaseForumReply(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // A BaseVo is all that is built here; the callback learns the
                                   // generic response fields but gets no parsed reply object.
                                   BaseVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<BaseVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));

    }

    /**
     * 请求论坛话题类型
     */
    public void loadForumCategories(Map<String, String> map, ResultCallback<ForumCategoryVo> callback) {
        // Same preparation as the other methods: api is forced to forum.topic in the caller's map
        // before signing.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .reportForumReply(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Parsed into ForumCategoryVo, the model also returned by
                                   // loadCategoryList and getCategoryData, though each of the
                                   // three calls a different endpoint.
                                   ForumCategoryVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumCategoryVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));
    }


    /**
     * 请求二级评论列表
     */
    public void loadForumReplyExplicit(Map<String, String> map, ResultCallback<ForumReplyTopExplicitVo> callback) {
        // Whatever selects the reply list has to come from the caller's map, since this method
        // contributes only the api entry.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .getForumReplySubList(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Parsed into ForumReplyTopExplicitVo by the shared JSON round
                                   // trip; fields the response lacks stay at their defaults.
                                   ForumReplyTopExplicitVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumReplyTopExplicitVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));
    }


    /**
     * 请求论坛帖子点赞列表
     */
    public void loadForumReplyLikeList(Map<String, String> map, ResultCallback<ForumReplyTopLikeVo> callback) {
        // put happens before signParams, as everywhere in this class; reversing the two would
        // leave the api entry out of what signParams receives.
        map.put("api", "forum.topic");
        String signParams = signParams(map);

        // The signed string is sent to likeForumTopic, whereas loadForumReplyLike uses
        // likeForumReply; both results are read as ForumReplyTopLikeVo.
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .likeForumTopic(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   ForumReplyTopLikeVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumReplyTopLikeVo>() {
                                   }.getType());
                                   // Skipped when callback is null, so a caller may send this
                                   // request without listening for the result.
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));

    }

    /**
     * 请求帖子详情评论列表
     */
    public void loadForumReplyTop(Map<String, String> map, ResultCallback<ForumReplyTopVo> callback) {
        // The caller's map is also passed to the observer as its parameter map, so ApiObserver
        // sees the same entries that were signed, api included.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .getForumReplyTopList(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Parsed into ForumReplyTopVo. If none of the response's field
                                   // names match, an object with all members at their defaults is
                                   // still passed to the callback.
                                   ForumReplyTopVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumReplyTopVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));

    }

    /**
     * 请求论坛举报分类列表
     */
    public void loadCategoryList(Map<String, String> map, ResultCallback<ForumCategoryVo> callback) {
        // Overwrites api in the caller's map exactly as the other methods do, so the map cannot be
        // a read-only view.
        map.put("api", "forum.topic");
        String signParams = signParams(map);
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .reportForumTopic(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Delivered as ForumCategoryVo, the same type as
                                   // loadForumCategories, though this call goes to
                                   // reportForumTopic.
                                   ForumCategoryVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumCategoryVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));

    }

    /**
     * 上传论坛图片帖子图片
     */
    public void uploadForumImage(String authkey, File aFile, ResultCallback<ForumImageUploadVo> callback) {
        // Unlike the methods above, this one builds its own TreeMap, so nothing the caller owns is
        // changed; the map holds only api=forum.topic.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("api", "forum.topic");
        // Only the api entry is signed; authkey and the image travel as separate multipart parts
        // outside the signed parameters.
        String signParams = signParams(params);
        // authkey becomes a text/plain part and must be non-null for OkHttp to build it. The image
        // is sent as image/jpeg whatever its file extension. OkHttp reads the file only when the
        // body is written, so a missing file shows up during the request rather than here.
        RequestBody api = RequestBody.create(MediaType.parse("text/plain"), authkey);
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), aFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("pic", aFile.getName(), requestFile);

        // finally, execute the request

        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .uploadForumImage(api, signParams, body)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // The upload reply is converted to ForumImageUploadVo by the
                                   // same JSON round trip as the other methods.
                                   ForumImageUploadVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumImageUploadVo>() {
                                   }.getType());
                                   // Main-thread delivery applies here too, after the whole
                                   // multipart body has been sent.
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));
    }

    /**
     * 论坛话题分类类型
     */
    public void getCategoryData(ResultCallback<ForumCategoryVo> callback) {
        // Needs nothing from the caller, so the request carries exactly params =
        // {api=forum.topic}, and the same map is given to the observer.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("api", "forum.topic");

        // Signing this one-entry map gives the only parameter string that getForumTopicCategory
        // receives.
        String signParams = signParams(params);
        addDisposable(ApiClient.getInstance().getAltService("https://bbs.example/", ApiService.class)
                .getForumTopicCategory(signParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                               @Override
                               protected void onStart() {
                                   super.onStart();
                               }

                               @Override
                               public void onSuccess(BaseResponseVo baseResponseVo) {
                                   Gson gson = new Gson();
                                   // Parsed into ForumCategoryVo, like loadForumCategories and
                                   // loadCategoryList.
                                   ForumCategoryVo response = gson.fromJson(gson.toJson(baseResponseVo), new TypeToken<ForumCategoryVo>() {
                                   }.getType());
                                   if (callback != null) {
                                       callback.onSuccess(response);
                                   }
                               }

                               @Override
                               public void onFailure(String msg) {

                               }
                           }.bindCallback(callback)
                ));

    }

}
