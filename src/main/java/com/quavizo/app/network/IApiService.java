/*
 * Declares the HTTP contract that Retrofit turns into a client for the app's backend: each method
 * maps to one POST path, and calling it only builds a cold Flowable or Observable that sends the
 * request on subscription and emits the parsed BaseResponseVo. Most methods send their whole
 * payload as one form field named data, and the multipart methods send a data part next to file
 * parts. Most paths fix an api_version query in the annotation itself, while the methods on
 * /index.php/App/index can pick the operation through an api query instead. The interface keeps no
 * state; the Retrofit instance that creates it supplies the base URL, the body converter and the
 * RxJava 2 call adapter.
 */
package com.quavizo.app.network;

import com.quavizo.app.core.data.model.BaseResponseVo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create builds a proxy for this interface. Every path starts with a slash, so each one
 * resolves from the root of the base URL's host, and a path segment in the base URL does not
 * prefix these endpoints. Returning Flowable or Observable needs an RxJava 2 call adapter on that
 * Retrofit instance, and BaseResponseVo needs a response converter. If either is missing, a method
 * fails on its first call, when Retrofit parses its annotations. The first method,
 * requestIndexInit, posts to /index/init, and requestIndexInitRx posts there again as an
 * Observable.
 */
public interface IApiService {
    // 网络接口
    @FormUrlEncoded
    @POST("/index/init?api_version=20250911")
    Flowable<BaseResponseVo> requestIndexInit(@Field("data") String data);

    /**
     * Like nearly every form-encoded method here, the body carries a single field named data.
     * Retrofit URL-encodes its value, so the caller passes the raw string and builds any inner
     * structure the server expects before calling.
     */
    @FormUrlEncoded
    @POST("/auth/sms_login_or_register?api_version=20250911")
    Flowable<BaseResponseVo> requestSmsLoginOrRegister(@Field("data") String data);

    /**
     * The returned Flowable is cold. Nothing goes over the network until subscription, and each
     * new subscription sends a fresh POST, so resubscribing or retrying repeats the login request.
     */
    @FormUrlEncoded
    @POST("/auth/password_login?api_version=20250911")
    Flowable<BaseResponseVo> requestPasswordLogin(@Field("data") String data);

    /**
     * Only a 2xx reply is parsed into BaseResponseVo. With the body type used here, any other
     * status ends the stream in onError with an HttpException, so callers handle transport
     * failures there and server-reported results in the body.
     */
    @FormUrlEncoded
    @POST("/auth/one_key_login_or_register?api_version=20250911")
    Flowable<BaseResponseVo> requestOneKeyLoginOrRegister(@Field("data") String data);

    /**
     * This is one of four get_code paths, the others under /user, /trade and /recycle with
     * requestUserCode, requestTradeCode and requestRecycleCode. The method names differ only
     * slightly, so check the prefix when choosing which one to call.
     */
    @FormUrlEncoded
    @POST("/auth/get_code?api_version=20250911")
    Flowable<BaseResponseVo> requestAuthCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/auth/init_password?api_version=20250911")
    Flowable<BaseResponseVo> requestInitPassword(@Field("data") String data);

    @FormUrlEncoded
    @POST("/auth/username_register?api_version=20250911")
    Flowable<BaseResponseVo> requestUsernameRegister(@Field("data") String data);

    /**
     * Posts under /auth, while requestUserModifyPassword posts under /user. Both have the same
     * method shape, so swapping one for the other silently changes the endpoint the server sees.
     */
    @FormUrlEncoded
    @POST("/auth/modify_password?api_version=20250911")
    Flowable<BaseResponseVo> requestAuthModifyPassword(@Field("data") String data);

    /**
     * Returns an Observable rather than a Flowable, so callers chain it with Observable operators.
     * A single HTTP response emits at most one item and then completes or errors either way, so
     * backpressure plays no part.
     */
    @FormUrlEncoded
    @POST("/auth/auth_auto_login?api_version=20250911")
    Observable<BaseResponseVo> requestAuthAutoLogin(@Field("data") String data);


    @FormUrlEncoded
    @POST("/index/get_version?api_version=20250911")
    Flowable<BaseResponseVo> requestGetVersion(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/init_more?api_version=20250911")
    Flowable<BaseResponseVo> requestIndexInitMore(@Field("data") String data);


    /**
     * The methods from here to the avatar upload all post under /user. Choosing a method only sets
     * the path; every other input travels inside the data string.
     */
    @FormUrlEncoded
    @POST("/user/info?api_version=20250911")
    Flowable<BaseResponseVo> requestUserInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/home_page?api_version=20250911")
    Flowable<BaseResponseVo> requestUserHomePage(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/get_code?api_version=20250911")
    Flowable<BaseResponseVo> requestUserCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/modify_password?api_version=20250911")
    Flowable<BaseResponseVo> requestUserModifyPassword(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/check_code?api_version=20250911")
    Flowable<BaseResponseVo> requestCheckCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/bind_mobile?api_version=20250911")
    Flowable<BaseResponseVo> requestBindMobile(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/unbind_mobile?api_version=20250911")
    Flowable<BaseResponseVo> requestUnbindMobile(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/invite_data?api_version=20250911")
    Flowable<BaseResponseVo> requestInviteData(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/invite_add?api_version=20250911")
    Flowable<BaseResponseVo> requestInviteAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/balance_record?api_version=20250911")
    Flowable<BaseResponseVo> requestBalanceRecord(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/game_track?api_version=20250911")
    Flowable<BaseResponseVo> requestGameTrack(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/bill_url?api_version=20250911")
    Flowable<BaseResponseVo> requestBillUrl(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/integral_log?api_version=20250911")
    Flowable<BaseResponseVo> requestIntegralLog(@Field("data") String data);

    /**
     * The server receives the path exactly as spelled in the annotation, destory. The method
     * name's spelling has no effect on the request, so a rename of the method leaves the endpoint
     * unchanged.
     */
    @FormUrlEncoded
    @POST("/user/destory?api_version=20250911")
    Flowable<BaseResponseVo> requestUserDestroy(@Field("data") String data);

    /**
     * Uses the same destory spelling as the previous path. Each annotation is written out
     * literally, so changing one path does not change the other.
     */
    @FormUrlEncoded
    @POST("/user/can_destory?api_version=20250911")
    Flowable<BaseResponseVo> requestCanDestroy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/cert_add?api_version=20250911")
    Flowable<BaseResponseVo> requestCertAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/pay_gold?api_version=20250911")
    Flowable<BaseResponseVo> requestPayGold(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/home?api_version=20250911")
    Flowable<BaseResponseVo> requestUserHome(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/game_reserve?api_version=20250911")
    Flowable<BaseResponseVo> requestGameReserve(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/comment_list?api_version=20250911")
    Flowable<BaseResponseVo> requestUserCommentList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user/change_nickname?api_version=20250911")
    Flowable<BaseResponseVo> requestChangeNickname(@Field("data") String data);

    /**
     * Multipart request: the data part is sent with the RequestBody's own media type, and each
     * element of the list is added as a part unchanged. Because those parts have no name in the
     * annotation, each MultipartBody.Part must carry its own Content-Disposition, for example one
     * built with createFormData. With an empty list the request still carries the data part.
     */
    @Multipart
    @POST("/user/change_icon?api_version=20250911")
    Flowable<BaseResponseVo> requestChangeIcon(@Part(value = "data") RequestBody data, @Part() List<MultipartBody.Part> file);


    /**
     * From here to requestSignGetReward every path sits under /member. The sign_luck and
     * sign_get_reward paths in this group are separate from /sign/info and /sign/into further
     * down.
     */
    @FormUrlEncoded
    @POST("/member/index?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberIndex(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/info?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/buy_card?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberBuyCard(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/card_info?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberCardInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/coupon_list?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberCouponList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/lottery?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberLottery(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/lottery_log?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberLotteryLog(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/benefit_list?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberBenefitList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/buy?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberBuy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/get_coupon?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/game_list?api_version=20250911")
    Flowable<BaseResponseVo> requestMemberGameList(@Field("data") String data);


    @FormUrlEncoded
    @POST("/member/sign_luck?api_version=20250911")
    Flowable<BaseResponseVo> requestSignLuck(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/birthday_reward_status?api_version=20250911")
    Flowable<BaseResponseVo> requestBirthdayRewardStatus(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/get_birthday_reward?api_version=20250911")
    Flowable<BaseResponseVo> requestBirthdayReward(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/get_month_coupon?api_version=20250911")
    Flowable<BaseResponseVo> requestMonthCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/day_reward_list?api_version=20250911")
    Flowable<BaseResponseVo> requestDayRewardList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/day_reward_buy?api_version=20250911")
    Flowable<BaseResponseVo> requestDayRewardBuy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/day_reward_exchange?api_version=20250911")
    Flowable<BaseResponseVo> requestDayRewardExchange(@Field("data") String data);

    @FormUrlEncoded
    @POST("/member/sign_get_reward?api_version=20250911")
    Flowable<BaseResponseVo> requestSignGetReward(@Field("data") String data);



    /**
     * The refund paths return a Flowable like most others. For one HTTP response, Flowable's
     * backpressure changes nothing: it emits one value and then completes or fails.
     */
    @FormUrlEncoded
    @POST("/refund/refund_games?api_version=20250911")
    Flowable<BaseResponseVo> requestRefundGames(@Field("data") String data);

    @FormUrlEncoded
    @POST("/refund/refund?api_version=20250911")
    Flowable<BaseResponseVo> requestRefund(@Field("data") String data);

    @FormUrlEncoded
    @POST("/refund/detail?api_version=20250911")
    Flowable<BaseResponseVo> requestRefundDetail(@Field("data") String data);

    /**
     * Each pop path is its own endpoint taking the same single data field. Only the path segment
     * after /pop/ distinguishes these requests.
     */
    @FormUrlEncoded
    @POST("/pop/init?api_version=20250911")
    Flowable<BaseResponseVo> requestPopInit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/pop/group?api_version=20250911")
    Flowable<BaseResponseVo> requestPopGroup(@Field("data") String data);

    @FormUrlEncoded
    @POST("/pop/rookie?api_version=20250911")
    Flowable<BaseResponseVo> requestPopRookie(@Field("data") String data);

    @FormUrlEncoded
    @POST("/pop/game_advert?api_version=20250911")
    Flowable<BaseResponseVo> requestPopGameAdvert(@Field("data") String data);


    /**
     * The chat paths with a slash, such as /chat/add_chat, are different routes from the dotted
     * chat.role, chat.msg and chat.user paths declared further down.
     */
    @FormUrlEncoded
    @POST("/chat/add_chat?api_version=20250911")
    Flowable<BaseResponseVo> requestAddChat(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat/get_gameid_by_tid?api_version=20250911")
    Flowable<BaseResponseVo> requestGameIdByTid(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat/get_msg_list?api_version=20250911")
    Flowable<BaseResponseVo> requestChatMsgList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat/get_uid_by_accid?api_version=20250911")
    Flowable<BaseResponseVo> requestUidByAccid(@Field("data") String data);

    /**
     * Unlike its neighbours, this path has no api_version query, so the request goes out without
     * that parameter. Nothing in this interface adds it, so copying this annotation to a new
     * method carries that difference along.
     */
    @FormUrlEncoded
    @POST("/chat/get_newslist")
    Flowable<BaseResponseVo> requestChatNewsList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat/activity_recommend?api_version=20250911")
    Flowable<BaseResponseVo> requestActivityRecommend(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat/team_recommend?api_version=20250911")
    Flowable<BaseResponseVo> requestTeamRecommend(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat/team_notice_list?api_version=20250911")
    Flowable<BaseResponseVo> requestTeamNoticeList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat/get_token?api_version=20250911")
    Flowable<BaseResponseVo> requestChatToken(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat/rule_txt?api_version=20250911")
    Flowable<BaseResponseVo> requestChatRuleTxt(@Field("data") String data);

    /**
     * Lists entries for the /report routes. requestReportAdd below is the write path under the
     * same prefix and uses multipart.
     */
    @FormUrlEncoded
    @POST("/report/report_list?api_version=20250911")
    Flowable<BaseResponseVo> requestReportList(@Field("data") String data);

    /**
     * Has the same part layout as requestChangeIcon: a named data part plus unnamed file parts.
     * The list may hold any number of files, and each part brings its own form-data header.
     */
    @Multipart
    @POST("/report/add?api_version=20250911")
    Flowable<BaseResponseVo> requestReportAdd(@Part(value = "data") RequestBody data, @Part() List<MultipartBody.Part> file);


    /**
     * Posts under /monitor with the usual single data field. The reply is still parsed into
     * BaseResponseVo, so a failed send reaches the subscriber's error path like any other call.
     */
    @FormUrlEncoded
    @POST("/monitor/launches?api_version=20250911")
    Flowable<BaseResponseVo> requestMonitorLaunches(@Field("data") String data);


    /**
     * Returns an Observable, like requestAuthAutoLogin and requestIndexInitRx. It can therefore be
     * combined with other Observables without first converting a Flowable.
     */
    @FormUrlEncoded
    @POST("/index/splash_screen?api_version=20250911")
    Observable<BaseResponseVo> requestSplashScreen(@Field("data") String data);

    /**
     * Posts under /download, which differs from /game/download_log further down. Error reports and
     * download logs go to different routes even though both concern downloads.
     */
    @FormUrlEncoded
    @POST("/download/err_log?api_version=20250911")
    Flowable<BaseResponseVo> requestDownloadErrLog(@Field("data") String data);


    @FormUrlEncoded
    @POST("/index/theme?api_version=20250911")
    Flowable<BaseResponseVo> requestTheme(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/config?api_version=20250911")
    Flowable<BaseResponseVo> requestIndexConfig(@Field("data") String data);

    /**
     * Methods from here to requestHallJx all post under /game. Paths such as /game/reserve and
     * /user/game_reserve are distinct routes, so pick by the full path and not by the method name.
     */
    @FormUrlEncoded
    @POST("/game/server?api_version=20250911")
    Flowable<BaseResponseVo> requestGameServer(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/benefit?api_version=20250911")
    Flowable<BaseResponseVo> requestGameBenefit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/info?api_version=20250911")
    Flowable<BaseResponseVo> requestGameInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/h5_list?api_version=20250911")
    Flowable<BaseResponseVo> requestGameH5List(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/reserve_list?api_version=20250911")
    Flowable<BaseResponseVo> requestGameReserveList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/reserve?api_version=20250911")
    Flowable<BaseResponseVo> requestReserveGame(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/launched_list?api_version=20250911")
    Flowable<BaseResponseVo> requestGameLaunchedList(@Field("data") String data);


    @FormUrlEncoded
    @POST("/game/container?api_version=20250911")
    Flowable<BaseResponseVo> requestGameContainer(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/list?api_version=20250911")
    Flowable<BaseResponseVo> requestGameList(@Field("data") String data);

    /**
     * The path segment get_lsb_card is sent verbatim. Like the others, this method exposes only
     * the data string as input.
     */
    @FormUrlEncoded
    @POST("/game/get_lsb_card?api_version=20250911")
    Flowable<BaseResponseVo> requestGetLsbCard(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/search_page?api_version=20250911")
    Flowable<BaseResponseVo> requestGameSearchPage(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/ranking?api_version=20250911")
    Flowable<BaseResponseVo> requestGameRanking(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/selection_list?api_version=20250911")
    Flowable<BaseResponseVo> requestGameSelectionList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/coupon?api_version=20250911")
    Flowable<BaseResponseVo> requestGameCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/activity?api_version=20250911")
    Flowable<BaseResponseVo> requestGameActivity(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/apply_game?api_version=20250911")
    Flowable<BaseResponseVo> requestApplyGame(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/like_game_list?api_version=20250911")
    Flowable<BaseResponseVo> requestLikeGameList(@Field("data") String data);

    /**
     * Posts to /game/download_log. It is a different route from /download/err_log declared
     * earlier.
     */
    @FormUrlEncoded
    @POST("/game/download_log?api_version=20250911")
    Flowable<BaseResponseVo> requestGameDownloadLog(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/coupon_list?api_version=20250911")
    Flowable<BaseResponseVo> requestGameCouponList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/hall_option?api_version=20250911")
    Flowable<BaseResponseVo> requestHallOption(@Field("data") String data);

    @FormUrlEncoded
    @POST("/game/hall_jx?api_version=20250911")
    Flowable<BaseResponseVo> requestHallJx(@Field("data") String data);


    /**
     * The chat.role paths, like the other dotted chat and forum paths, carry no api_version query.
     * They are sent without that parameter, and keeping the dot in the path matters because the
     * server matches the literal string.
     */
    @FormUrlEncoded
    @POST("/chat.role/role_binding")
    Flowable<BaseResponseVo> requestRoleBinding(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat.role/role_info")
    Flowable<BaseResponseVo> requestChatRoleInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat.role/role_show")
    Flowable<BaseResponseVo> requestChatRoleShow(@Field("data") String data);

    @FormUrlEncoded
    @POST("/chat.role/role_list")
    Flowable<BaseResponseVo> requestRoleList(@Field("data") String data);

    /**
     * Posts to /chat.msg/report. It is one of several report routes: /report/add,
     * /forum.topic/report and /forum.reply/report are separate endpoints with their own request
     * shapes.
     */
    @FormUrlEncoded
    @POST("/chat.msg/report")
    Flowable<BaseResponseVo> requestChatMsgReport(@Field("data") String data);


    /**
     * Has no api_version query, like the other dotted chat paths. Its single data field is the
     * only request input.
     */
    @FormUrlEncoded
    @POST("/chat.user/is_join")
    Flowable<BaseResponseVo> requestChatUserIsJoin(@Field("data") String data);

    /**
     * The remaining /index paths continue here. Together with /index/init, /index/init_more,
     * /index/get_version, /index/splash_screen, /index/theme and /index/config, they share the
     * /index prefix but are each their own route.
     */
    @FormUrlEncoded
    @POST("/index/five_figure_control?api_version=20250911")
    Flowable<BaseResponseVo> requestIndexFiveFigureControl(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/game_list?api_version=20250911")
    Flowable<BaseResponseVo> requestIndexGameList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/huge?api_version=20250911")
    Flowable<BaseResponseVo> requestHugeIndex(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/home_page?api_version=20250911")
    Flowable<BaseResponseVo> requestIndexHomePage(@Field("data") String data);

    @FormUrlEncoded
    @POST("/index/ui_config?api_version=20250911")
    Flowable<BaseResponseVo> requestUiConfig(@Field("data") String data);

    /**
     * Hits the same /index/init path as requestIndexInit with the same form field. The only
     * difference is the Observable return type, so both produce identical requests.
     */
    @FormUrlEncoded
    @POST("/index/init?api_version=20250911")
    Observable<BaseResponseVo> requestIndexInitRx(@Field("data") String data);

    /**
     * Sends api as a URL query parameter next to the form-encoded data field, so one path serves
     * several operations. A null api is left out of the URL by Retrofit, which leaves the server
     * without that selector.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Observable<BaseResponseVo> requestAppIndexObservable(@Query("api") String api, @Field("data") String data);

    /**
     * Same request as requestAppIndexObservable, returned as a Flowable. Which method to use
     * depends only on the Rx type the caller chains with.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> requestAppIndex(@Query("api") String api, @Field("data") String data);

    /**
     * Posts to the same path with no api query at all. Any operation selection for this call has
     * to be carried inside the data string.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> requestAppIndexData(@Field("data") String data);

    /**
     * Combines the api query with a multipart body. The data part and the unnamed file parts
     * follow the same rules as the other multipart uploads, while the query stays in the URL
     * rather than the body.
     */
    @Multipart
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> requestAppIndexUpload(@Query("api") String api, @Part(value = "data") RequestBody data, @Part() List<MultipartBody.Part> file);


    /**
     * Posts to /cloud/gamelist. This is a separate route from the gamelist path in the prefixed
     * cloud group further down, which requestVolcengineGiftList uses.
     */
    @FormUrlEncoded
    @POST("/cloud/gamelist?api_version=20250911")
    Flowable<BaseResponseVo> requestCloudGameList(@Field("data") String data);


    @FormUrlEncoded
    @POST("/advert/active?api_version=20250911")
    Flowable<BaseResponseVo> requestActiveAdvert(@Field("data") String data);

    /**
     * The /customer paths run from here to requestCustomerQuestionList. Reads and form-encoded
     * writes use the data field, and the two feedback uploads switch to multipart.
     */
    @FormUrlEncoded
    @POST("/customer/info?api_version=20250911")
    Flowable<BaseResponseVo> requestCustomerInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/vip_info?api_version=20250911")
    Flowable<BaseResponseVo> requestCustomerVipInfo(@Field("data") String data);

    /**
     * Multipart, unlike requestFeedbackAdd below, which posts plain form data to
     * /customer/feedback_add. Choosing between them decides both the route and whether files can
     * be attached.
     */
    @Multipart
    @POST("/customer/game_feedback_add?api_version=20250911")
    Flowable<BaseResponseVo> requestGameFeedbackAdd(@Part(value = "data") RequestBody data, @Part() List<MultipartBody.Part> file);

    @FormUrlEncoded
    @POST("/customer/game_feedback_info?api_version=20250911")
    Flowable<BaseResponseVo> requestGameFeedbackInfo(@Field("data") String data);

    /**
     * Same part layout as requestGameFeedbackAdd but a different route. Files sent here go to
     * cloud_feedback_add, not game_feedback_add.
     */
    @Multipart
    @POST("/customer/cloud_feedback_add?api_version=20250911")
    Flowable<BaseResponseVo> requestCloudFeedbackAdd(@Part(value = "data") RequestBody data, @Part() List<MultipartBody.Part> file);

    @FormUrlEncoded
    @POST("/customer/feedback_add?api_version=20250911")
    Flowable<BaseResponseVo> requestFeedbackAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/feedback_info?api_version=20250911")
    Flowable<BaseResponseVo> requestFeedbackInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/question?api_version=20250911")
    Flowable<BaseResponseVo> requestCustomerQuestion(@Field("data") String data);

    @FormUrlEncoded
    @POST("/customer/question_list?api_version=20250911")
    Flowable<BaseResponseVo> requestCustomerQuestionList(@Field("data") String data);


    /**
     * The /comment paths run down to requestCommentTypes. Only requestCommentAdd is multipart; the
     * rest send the single data field.
     */
    @FormUrlEncoded
    @POST("/comment/info?api_version=20250911")
    Flowable<BaseResponseVo> requestCommentInfo(@Field("data") String data);

    /**
     * A comment submission can carry files as unnamed parts next to the data part. An empty list
     * yields a request with the data part only.
     */
    @Multipart
    @POST("/comment/add?api_version=20250911")
    Flowable<BaseResponseVo> requestCommentAdd(@Part(value = "data") RequestBody data, @Part() List<MultipartBody.Part> file);

    @FormUrlEncoded
    @POST("/comment/list?api_version=20250911")
    Flowable<BaseResponseVo> requestCommentList(@Field("data") String data);

    /**
     * Replies are a separate route from comments. Liking a reply goes to /comment/reply_like, not
     * /comment/like, so the two like calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/comment/reply?api_version=20250911")
    Flowable<BaseResponseVo> requestCommentReply(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/like?api_version=20250911")
    Flowable<BaseResponseVo> requestCommentLike(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/reply_like?api_version=20250911")
    Flowable<BaseResponseVo> requestCommentReplyLike(@Field("data") String data);

    @FormUrlEncoded
    @POST("/comment/types?api_version=20250911")
    Flowable<BaseResponseVo> requestCommentTypes(@Field("data") String data);

    /**
     * The first /trade block starts here. More /trade routes, including the multipart goods_add
     * and goods_edit, are declared after the user_assets group.
     */
    @FormUrlEncoded
    @POST("/trade/goods_list?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeGoodsList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/goods_info?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeGoodsInfo(@Field("data") String data);

    /**
     * Posts to /trade/purchase. The related cancellation is requestCancelPurchase further down,
     * which posts to a separate path in the same prefix.
     */
    @FormUrlEncoded
    @POST("/trade/purchase?api_version=20250911")
    Flowable<BaseResponseVo> requestPurchase(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/get_code?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeCode(@Field("data") String data);

    /**
     * The /trial paths cover list, info, join, reward and user_trial routes. Each takes only the
     * data string, so any identifier for the item concerned travels inside it.
     */
    @FormUrlEncoded
    @POST("/trial/list?api_version=20250911")
    Flowable<BaseResponseVo> requestTrialList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trial/info?api_version=20250911")
    Flowable<BaseResponseVo> requestTrialInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trial/join?api_version=20250911")
    Flowable<BaseResponseVo> requestTrialJoin(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trial/get_reward?api_version=20250911")
    Flowable<BaseResponseVo> requestTrialReward(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trial/user_trial?api_version=20250911")
    Flowable<BaseResponseVo> requestUserTrial(@Field("data") String data);


    /**
     * Posts to /redeem_code/get. The underscore in the prefix is part of the literal path the
     * server matches.
     */
    @FormUrlEncoded
    @POST("/redeem_code/get?api_version=20250911")
    Flowable<BaseResponseVo> requestRedeemCode(@Field("data") String data);


    @FormUrlEncoded
    @POST("/mall/product_list?api_version=20250911")
    Flowable<BaseResponseVo> requestMallProductList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/mall/product_exchange?api_version=20250911")
    Flowable<BaseResponseVo> requestMallProductExchange(@Field("data") String data);


    /**
     * Posts to /recycle/get_code. The other /recycle routes appear much further down, next to the
     * /recycle_new group.
     */
    @FormUrlEncoded
    @POST("/recycle/get_code?api_version=20250911")
    Flowable<BaseResponseVo> requestRecycleCode(@Field("data") String data);


    /**
     * The /user_assets paths run to requestRechargeCardDetail. Coupon, card, favorite and benefit
     * calls here are separate routes from the /member, /game and /trade paths with similar names.
     */
    @FormUrlEncoded
    @POST("/user_assets/user_coupon_list?api_version=20250911")
    Flowable<BaseResponseVo> requestUserCouponList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/user_combine?api_version=20250911")
    Flowable<BaseResponseVo> requestUserCombine(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/user_combine_stat?api_version=20250911")
    Flowable<BaseResponseVo> requestUserCombineStat(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/receive_coupon?api_version=20250911")
    Flowable<BaseResponseVo> requestReceiveCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/receive_benefit?api_version=20250911")
    Flowable<BaseResponseVo> requestReceiveBenefit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/coupon_stat?api_version=20250911")
    Flowable<BaseResponseVo> requestCouponStat(@Field("data") String data);

    /**
     * The _v2 path and requestUserCardList's path are two separate routes. Switching between these
     * methods changes which one the server receives.
     */
    @FormUrlEncoded
    @POST("/user_assets/user_card_list_v2?api_version=20250911")
    Flowable<BaseResponseVo> requestUserCardListV2(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/user_card_list?api_version=20250911")
    Flowable<BaseResponseVo> requestUserCardList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/get_card?api_version=20250911")
    Flowable<BaseResponseVo> requestGetCard(@Field("data") String data);

    /**
     * Favorites post under /user_assets. requestTradeCollect and requestTradeCollectList use their
     * own /trade routes, so the two sets stay apart.
     */
    @FormUrlEncoded
    @POST("/user_assets/favorite?api_version=20250911")
    Flowable<BaseResponseVo> requestUserAssetsFavorite(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/favorite_list?api_version=20250911")
    Flowable<BaseResponseVo> requestFavoriteList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/benefit?api_version=20250911")
    Flowable<BaseResponseVo> requestUserAssetsBenefit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/coupon?api_version=20250911")
    Flowable<BaseResponseVo> requestUserAssetsCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/rand_benefit?api_version=20250911")
    Flowable<BaseResponseVo> requestRandBenefit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/user_assets/recharge_card_detail?api_version=20250911")
    Flowable<BaseResponseVo> requestRechargeCardDetail(@Field("data") String data);


    /**
     * The second /trade block. These share the prefix of requestTradeGoodsList and the others
     * above but are declared separately.
     */
    @FormUrlEncoded
    @POST("/trade/unpaid_list?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeUnpaidList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/cancel_purchase?api_version=20250911")
    Flowable<BaseResponseVo> requestCancelPurchase(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/bargain?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeBargain(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/config?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeConfig(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/goods_del?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeGoodsDel(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/goods_off?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeGoodsOff(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/collect?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeCollect(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/collect_list?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeCollectList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/xh_info?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeXhInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/xh_list?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeXhList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/trade/price_adjustment?api_version=20250911")
    Flowable<BaseResponseVo> requestTradePriceAdjustment(@Field("data") String data);

    /**
     * Multipart listing upload: the data part goes with its own media type, and each file part
     * brings its own form-data header.
     */
    @Multipart
    @POST("/trade/goods_add?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeGoodsAdd(@Part(value = "data") RequestBody data, @Part() List<MultipartBody.Part> file);

    /**
     * Has the same part layout as requestTradeGoodsAdd. Only the path differs, so the caller's
     * part-building code can be shared between the two.
     */
    @Multipart
    @POST("/trade/goods_edit?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeGoodsEdit(@Part(value = "data") RequestBody data, @Part() List<MultipartBody.Part> file);

    @FormUrlEncoded
    @POST("/trade/search_page?api_version=20250911")
    Flowable<BaseResponseVo> requestTradeSearchPage(@Field("data") String data);

    /**
     * The /money_card paths run to requestMoneyCardChangeLog. The order and change logs are
     * separate routes and may need separate paging inside the data string.
     */
    @FormUrlEncoded
    @POST("/money_card/info?api_version=20250911")
    Flowable<BaseResponseVo> requestMoneyCardInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/money_card/buy?api_version=20250911")
    Flowable<BaseResponseVo> requestMoneyCardBuy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/money_card/user_game_list?api_version=20250911")
    Flowable<BaseResponseVo> requestMoneyCardUserGameList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/money_card/get_reward?api_version=20250911")
    Flowable<BaseResponseVo> requestMoneyCardReward(@Field("data") String data);

    @FormUrlEncoded
    @POST("/money_card/order_log?api_version=20250911")
    Flowable<BaseResponseVo> requestMoneyCardOrderLog(@Field("data") String data);

    @FormUrlEncoded
    @POST("/money_card/change_log?api_version=20250911")
    Flowable<BaseResponseVo> requestMoneyCardChangeLog(@Field("data") String data);

    /**
     * The /task paths cover newbie and everyday lists, reward claims and finished tasks, each with
     * only the data field as input.
     */
    @FormUrlEncoded
    @POST("/task/newbie_task_list?api_version=20250911")
    Flowable<BaseResponseVo> requestNewbieTaskList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/task/get_reward?api_version=20250911")
    Flowable<BaseResponseVo> requestTaskReward(@Field("data") String data);

    @FormUrlEncoded
    @POST("/task/everyday_task_list?api_version=20250911")
    Flowable<BaseResponseVo> requestEverydayTaskList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/task/finished_task?api_version=20250911")
    Flowable<BaseResponseVo> requestFinishedTask(@Field("data") String data);

    /**
     * The /message paths cover the list, interactions and red_tip. Each call sends one POST per
     * subscription, so polling red_tip means resubscribing.
     */
    @FormUrlEncoded
    @POST("/message/list?api_version=20250911")
    Flowable<BaseResponseVo> requestMessageList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/message/interaction?api_version=20250911")
    Flowable<BaseResponseVo> requestMessageInteraction(@Field("data") String data);

    @FormUrlEncoded
    @POST("/message/red_tip?api_version=20250911")
    Flowable<BaseResponseVo> requestMessageRedTip(@Field("data") String data);

    /**
     * The /extend paths serve banner and floating-icon data with the usual single data field.
     */
    @FormUrlEncoded
    @POST("/extend/banner?api_version=20250911")
    Flowable<BaseResponseVo> requestExtendBanner(@Field("data") String data);

    @FormUrlEncoded
    @POST("/extend/app_float_icon?api_version=20250911")
    Flowable<BaseResponseVo> requestExtendAppFloatIcon(@Field("data") String data);


    /**
     * The methods from here to requestVolcengineGetList all post under one shared prefix. The
     * prefix is spelled out in every annotation, so moving that route means editing each of them.
     */
    @FormUrlEncoded
    @POST("/cloud_volcengine/get_cloud_key?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineCloudKey(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/get_demo_key?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineDemoKey(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/getkey?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineGetKey(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/capture_screen?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineCaptureScreen(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/cloud_start?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineCloudStart(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/start?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineStart(@Field("data") String data);


    /**
     * Posts to the gamelist path under this prefix. The request depends only on the path and the
     * data string, whatever the method is named.
     */
    @FormUrlEncoded
    @POST("/cloud_volcengine/gamelist?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineGiftList(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/getnew?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineGiftGetNew(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/outof?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineOutOf(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/faq?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineFaq(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/update?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineUpdate(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/buyfaq?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineBuyFaq(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/pay?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcenginePay(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/payinfo?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcenginePayInfo(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/demo_start?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineDemoStart(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud_volcengine/getlist?api_version=20250911")
    Flowable<BaseResponseVo> requestVolcengineGetList(@Field("data") String data);

    /**
     * The /cloud paths faq, getlist, getnew and update share their final segment with paths in the
     * prefixed group above. They are still different routes, so callers must choose the method
     * whose prefix matches.
     */
    @FormUrlEncoded
    @POST("/cloud/faq?api_version=20250911")
    Flowable<BaseResponseVo> requestFaq(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud/getlist?api_version=20250911")
    Flowable<BaseResponseVo> requestGetList(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud/getnew?api_version=20250911")
    Flowable<BaseResponseVo> requestCloudGetNew(@Field("data") String data);

    @FormUrlEncoded
    @POST("/cloud/update?api_version=20250911")
    Flowable<BaseResponseVo> requestUpdate(@Field("data") String data);


    @FormUrlEncoded
    @POST("/cloud/screen?api_version=20250911")
    Flowable<BaseResponseVo> requestCloudScreen(@Field("data") String data);


    /**
     * The remaining /recycle routes. requestRecycleCode, which posts to /recycle/get_code, was
     * declared earlier.
     */
    @FormUrlEncoded
    @POST("/recycle/coupon_list?api_version=20250911")
    Flowable<BaseResponseVo> requestRecycleCouponList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/recycle/cancel?api_version=20250911")
    Flowable<BaseResponseVo> requestRecycleCancel(@Field("data") String data);

    /**
     * This path has no api_version query, so record_list is requested without that parameter,
     * unlike the other /recycle paths around it.
     */
    @FormUrlEncoded
    @POST("/recycle/record_list")
    Flowable<BaseResponseVo> requestRecycleRecordList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/recycle/record_add?api_version=20250911")
    Flowable<BaseResponseVo> requestRecordAdd(@Field("data") String data);

    /**
     * The /recycle_new paths are a separate group from /recycle. The card_list, card_cancel,
     * record_card_add and xh_list routes each take only the data field.
     */
    @FormUrlEncoded
    @POST("/recycle_new/card_list?api_version=20250911")
    Flowable<BaseResponseVo> requestRecycleNewCardList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/recycle_new/card_cancel?api_version=20250911")
    Flowable<BaseResponseVo> requestRecycleNewCardCancel(@Field("data") String data);

    @FormUrlEncoded
    @POST("/recycle_new/record_card_add?api_version=20250911")
    Flowable<BaseResponseVo> requestRecycleNewRecordCardAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/recycle_new/xh_list?api_version=20250911")
    Flowable<BaseResponseVo> requestRecycleNewXhList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/server/list?api_version=20250911")
    Flowable<BaseResponseVo> requestServerList(@Field("data") String data);

    /**
     * /sign/info and /sign/into differ by one letter in the path. Swapping the methods swaps the
     * route.
     */
    @FormUrlEncoded
    @POST("/sign/info?api_version=20250911")
    Flowable<BaseResponseVo> requestSignInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/sign/into?api_version=20250911")
    Flowable<BaseResponseVo> requestSignInto(@Field("data") String data);

    /**
     * The /rmb_user paths receive and reward are separate routes. Each takes only the data field.
     */
    @FormUrlEncoded
    @POST("/rmb_user/receive?api_version=20250911")
    Flowable<BaseResponseVo> requestRmbReceive(@Field("data") String data);

    @FormUrlEncoded
    @POST("/rmb_user/reward?api_version=20250911")
    Flowable<BaseResponseVo> requestRmbReward(@Field("data") String data);

    @FormUrlEncoded
    @POST("/hd/news_list?api_version=20250911")
    Flowable<BaseResponseVo> requestHdNewsList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/news/shut_down_list?api_version=20250911")
    Flowable<BaseResponseVo> requestShutDownList(@Field("data") String data);


    /**
     * Every forum path is dotted (forum.asset, forum.topic, forum.reply, forum.image, forum.badge)
     * and carries no api_version query. Requests to them are sent without that parameter.
     */
    @FormUrlEncoded
    @POST("/forum.asset/user_center")
    Flowable<BaseResponseVo> requestForumAssetUserCenter(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.topic/category")
    Flowable<BaseResponseVo> requestForumTopicCategory(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.topic/list")
    Flowable<BaseResponseVo> requestForumTopicList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.topic/report")
    Flowable<BaseResponseVo> requestForumTopicReport(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.topic/replay")
    Flowable<BaseResponseVo> requestForumTopicReplay(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.topic/detail")
    Flowable<BaseResponseVo> requestForumTopicDetail(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.reply/report")
    Flowable<BaseResponseVo> requestForumReplyReport(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.reply/top_list")
    Flowable<BaseResponseVo> requestForumReplyTopList(@Field("data") String data);

    /**
     * This multipart method differs from the others: flag is a named RequestBody part, data is a
     * String part that goes through the Retrofit instance's request-body converter rather than
     * being sent as plain form text, and exactly one file part is sent instead of a list.
     */
    @Multipart
    @POST("/forum.image/upload")
    Flowable<BaseResponseVo> requestForumImageUpload(@Part("flag") RequestBody flag, @Part("data") String data, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/forum.topic/like")
    Flowable<BaseResponseVo> requestForumTopicLike(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.topic/user_state")
    Flowable<BaseResponseVo> requestForumTopicUserState(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.topic/sticky")
    Flowable<BaseResponseVo> requestForumTopicSticky(@Field("data") String data);

    /**
     * Publishing a topic posts to /forum.topic/release. Publishing a reply uses the separate
     * /forum.reply/release route via requestForumReplyRelease.
     */
    @FormUrlEncoded
    @POST("/forum.topic/release")
    Flowable<BaseResponseVo> requestForumTopicRelease(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.asset/like")
    Flowable<BaseResponseVo> requestForumAssetLike(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.asset/topic")
    Flowable<BaseResponseVo> requestForumAssetTopic(@Field("data") String data);

    /**
     * Sub-replies are read from /forum.reply/sub_list, while requestForumReplyTopList posts to
     * /forum.reply/top_list. The two lists come from separate routes.
     */
    @FormUrlEncoded
    @POST("/forum.reply/sub_list")
    Flowable<BaseResponseVo> requestForumReplySubList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.reply/like")
    Flowable<BaseResponseVo> requestForumReplyLike(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.reply/release")
    Flowable<BaseResponseVo> requestForumReplyRelease(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.topic/advert")
    Flowable<BaseResponseVo> requestForumTopicAdvert(@Field("data") String data);

    /**
     * The /forum.badge paths run to the end of the interface. The read calls my, info and
     * show_info come first, then the set_wear, set_show and dec updates, all through the single
     * data field.
     */
    @FormUrlEncoded
    @POST("/forum.badge/my")
    Flowable<BaseResponseVo> requestForumBadgeMy(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.badge/info")
    Flowable<BaseResponseVo> requestForumBadgeInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.badge/show_info")
    Flowable<BaseResponseVo> requestForumBadgeShowInfo(@Field("data") String data);

    /**
     * set_wear and set_show are separate routes. Each sends only the data string, so the badge
     * chosen and any on or off value must be inside it.
     */
    @FormUrlEncoded
    @POST("/forum.badge/set_wear")
    Flowable<BaseResponseVo> requestForumBadgeSetWear(@Field("data") String data);

    @FormUrlEncoded
    @POST("/forum.badge/set_show")
    Flowable<BaseResponseVo> requestForumBadgeSetShow(@Field("data") String data);

    /**
     * Posts to /forum.badge/dec like the other badge calls, with no api_version query, and is the
     * last endpoint declared here.
     */
    @FormUrlEncoded
    @POST("/forum.badge/dec")
    Flowable<BaseResponseVo> requestForumBadgeDec(@Field("data") String data);
}
