/*
 * Wraps the chat network calls. Each public method puts its request parameters into a key-sorted
 * map, turns that map into one string with the inherited signParams, and sends it either through
 * the static ChatApi or through an ApiService that ApiClient builds for a separate chat host. The
 * call runs on SchedulerProvider.io(), its outcome arrives on the Android main thread through an
 * ApiObserver that also receives the map, and the subscription goes to addDisposable. On success
 * the generic BaseResponseVo is written back to JSON with Gson and parsed into that method's model
 * type before reaching the ResultCallback, while an error string is passed through unchanged.
 */
package com.quavizo.app.core.data.repository.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.chat.AddChatVo;
import com.quavizo.app.core.data.model.chat.ChatActivityRecommendVo;
import com.quavizo.app.core.data.model.chat.ChatNewsListVo;
import com.quavizo.app.core.data.model.chat.ChatRecommendVo;
import com.quavizo.app.core.data.model.chat.ChatRoleInfoVo;
import com.quavizo.app.core.data.model.chat.ChatRoleListVo;
import com.quavizo.app.core.data.model.chat.ChatTeamNoticeListVo;
import com.quavizo.app.core.data.model.chat.ChatUserVo;
import com.quavizo.app.core.data.model.forum.ForumCategoryVo;
import com.quavizo.app.core.data.model.game.GameDataVo;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;

import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduler.SchedulerProvider;
import callback.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

/**
 * Declares no fields, so each call builds its own map, observer and Gson instance, and the methods
 * share no state here and need no particular call order.
 */
public class ChatRepository extends BaseRepository {

    /**
     * Requests the add-chat result for a game. The map holds exactly two keys, gameid and
     * simulator, and either the parsed AddChatVo or the error text reaches callback on the main
     * thread.
     */
    public void loadAddChat(String gameid, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("gameid", gameid);
        // The simulator value is AppGlobals.unreadCount as read at call time and converted to text
        // by string concatenation, so a count of 3 is sent as the string 3.
        treeMap.put("simulator", "" + AppGlobals.unreadCount);
        // Signing has to come after every put: realSignParamsStr is a string fixed at this point,
        // so a key added to the map afterwards would not be in what the API receives.
        String realSignParamsStr = signParams(treeMap);
        // subscribeWith returns the observer that addDisposable keeps, and the request starts
        // here. subscribeOn moves the network call onto the io scheduler, and observeOn delivers
        // onFailure and onSuccess on the Android main thread, so callbacks can touch views
        // directly.
        addDisposable(ChatApi.getChatAddChat(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    // Forwards the error text unchanged; if callback is null the failure is simply
                    // dropped.
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // The response is turned back into JSON and then parsed again as the
                        // target model. Fields that AddChatVo declares are filled from the JSON
                        // members with matching names, extra JSON members are ignored, and fields
                        // with no match keep their default values.
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        // The anonymous TypeToken subclass captures the target type at runtime;
                        // for a plain class such as AddChatVo this Type is the same as
                        // AddChatVo.class.
                        java.lang.reflect.Type type = new TypeToken<AddChatVo>() {
                        }.getType();
                        // If data is null, toJson yields the JSON literal null and fromJson
                        // returns null, so the callback is then called with null.
                        AddChatVo vo = gson.fromJson(json, type);
                        // The null check comes after parsing, so the JSON round trip runs even
                        // when no callback is waiting for the result.
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Sends only tid and reports a ChatActivityRecommendVo. The steps match loadAddChat except for
     * the endpoint and the target type.
     */
    public void loadActivityRecommend(String tid, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("tid", tid);
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ChatApi.getChatActivityRecommend(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<ChatActivityRecommendVo>() {
                        }.getType();
                        ChatActivityRecommendVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Sends tid to getGameidByTid and reports a GameDataVo, which is built from the response by
     * the same JSON round trip.
     */
    public void loadGameData(String tid, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("tid", tid);
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ChatApi.getGameidByTid(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<GameDataVo>() {
                        }.getType();
                        GameDataVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Sends tid and last_time for the news list and reports a ChatNewsListVo.
     */
    public void loadNewsList(String tid, long last_time, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("tid", tid);
        // last_time is sent as its decimal text, so 42 becomes the string 42 and a caller passing
        // 0 sends the string 0.
        treeMap.put("last_time", last_time + "");
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ChatApi.getChatNewsList(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<ChatNewsListVo>() {
                        }.getType();
                        ChatNewsListVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Unlike the ChatApi calls, this one goes through an ApiService obtained from
     * ApiClient.getAltService for the chat host. Its map carries an api key with value chat.role
     * alongside tid, and the reply is parsed as ChatRoleListVo.
     */
    public void loadRoleList(String tid, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        // Because the map is a TreeMap, its keys iterate in sorted order no matter the order of
        // the puts, so api comes before tid here.
        treeMap.put("api", "chat.role");
        treeMap.put("tid", tid);
        String realSignParamsStr = signParams(treeMap);
        // getAltService is asked for the service on every call, each time with the chat base
        // address and the ApiService interface.
        addDisposable(ApiClient.getInstance().getAltService("https://chat.gamebox.example/", ApiService.class)
                .getChatRoleLists(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<ChatRoleListVo>() {
                        }.getType();
                        ChatRoleListVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Requests one page of team notices and reports a ChatTeamNoticeListVo. page is passed through
     * as text exactly as the caller gives it.
     */
    public void loadTeamNotices(String tid, String page, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("tid", tid);
        treeMap.put("page", page);
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ChatApi.getChatTeamNoticeList(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<ChatTeamNoticeListVo>() {
                        }.getType();
                        ChatTeamNoticeListVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Unlike the other methods, this one takes the caller's map and adds api with value chat.msg
     * to it in place. The map must therefore accept put; an unmodifiable map throws before any
     * request is sent. The caller's map still holds the api key after the call, and any earlier
     * api entry is overwritten. That same map is then signed and handed to the observer.
     */
    public void loadChatMessages(Map<String,String> treeMap, ResultCallback callback){
        treeMap.put("api", "chat.msg");
        String realSignParamsStr = signParams(treeMap);
        // This is the only request here that also hands callback to the observer through
        // bindCallback.
        addDisposable(ApiClient.getInstance().getAltService("https://chat.gamebox.example/", ApiService.class)
                .getChatMsgReport(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<ForumCategoryVo>() {
                        }.getType();
                        ForumCategoryVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }.bindCallback(callback)));
    }

    /**
     * Sends tid and rid with api set to chat.role through bindChatRole. The sorted map iterates as
     * api, rid, tid.
     */
    public void updateRole(String tid, String rid, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "chat.role");
        treeMap.put("tid", tid);
        treeMap.put("rid", rid);
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ApiClient.getInstance().getAltService("https://chat.gamebox.example/", ApiService.class)
                .bindChatRole(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        // BaseVo is the target, so only the fields BaseVo declares are read from
                        // the reply and everything else in the response is dropped.
                        java.lang.reflect.Type type = new TypeToken<BaseVo>() {
                        }.getType();
                        BaseVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Fetches role info for accid within tid. With the keys api, tid and accid, the TreeMap yields
     * them as accid, api, tid: "acc" sorts before "api" because c comes before p, and both sort
     * before tid.
     */
    public void loadRoleInfo(String tid, String accid, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "chat.role");
        treeMap.put("tid", tid);
        treeMap.put("accid", accid);
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ApiClient.getInstance().getAltService("https://chat.gamebox.example/", ApiService.class)
                .getChatRoleInfo(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<ChatRoleInfoVo>() {
                        }.getType();
                        ChatRoleInfoVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Sends tid with api set to chat.role through getChatRole_show and reports the reply as a
     * BaseVo.
     */
    public void deleteRole(String tid, ResultCallback callback){
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "chat.role");
        treeMap.put("tid", tid);
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ApiClient.getInstance().getAltService("https://chat.gamebox.example/", ApiService.class)
                .getChatRole_show(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<BaseVo>() {
                        }.getType();
                        BaseVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Sends a request with no parameters of its own. The empty map is still signed and given to
     * the observer, and the reply is parsed as ChatUserVo.
     */
    public void chatRuleTxt(ResultCallback callback){
        TreeMap<String, String> treeMap = new TreeMap<>();
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ChatApi.getChatRuleTxt(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<ChatUserVo>() {
                        }.getType();
                        ChatUserVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

    /**
     * Follows the same no-parameter pattern as chatRuleTxt, but calls getChatTeamRecommend and
     * parses the reply as ChatRecommendVo.
     */
    public void getChatRecommend(ResultCallback callback){
        TreeMap<String, String> treeMap = new TreeMap<>();
        String realSignParamsStr = signParams(treeMap);
        addDisposable(ChatApi.getChatTeamRecommend(realSignParamsStr)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(treeMap) {
                    @Override
                    public void onFailure(String error) {
                        if(callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        java.lang.reflect.Type type = new TypeToken<ChatRecommendVo>() {
                        }.getType();
                        ChatRecommendVo vo = gson.fromJson(json, type);
                        if(callback != null){
                            callback.onSuccess(vo);
                        }
                    }

                }));
    }

}
