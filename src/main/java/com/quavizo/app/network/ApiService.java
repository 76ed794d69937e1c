/*
 * Declares the HTTP endpoints of the app's backend for Retrofit, which builds the implementation
 * at runtime and binds each method to one POST route. Most methods send the whole request as a
 * single form-encoded field named "data", so callers must serialize their parameters into that one
 * string first. The multipart methods also send "data" but as a RequestBody, next to file parts.
 * Every reply is parsed into BaseResponseVo and handed back as an RxJava stream. Most calls return
 * a Flowable, while the splash screen, init and auto-login calls return an Observable. The
 * Retrofit instance must have an RxJava 2 call adapter to serve these return types.
 */
package com.quavizo.app.network;

import com.quavizo.app.core.data.model.BaseResponseVo;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Field;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each route starts with "/", so Retrofit resolves it against the host root of the base URL and
 * drops any path the base URL carries. Most routes pin "api_version" in the query string. The
 * forum, chat role, chat message and legacy "index.php" routes, "/recycle/record_list" and
 * "/chat/get_newslist" carry no version. "/index/init" is bound twice, as initIndexData returning
 * Observable and as getIndexInit returning Flowable, so either stream type can be used.
 * requestAppIndexApi adds a runtime "api" query parameter to the legacy route, and
 * uploadForumImage sends one file part plus a "flag" part.
 */
public interface ApiService {

    //玩家充值卡列表
    @POST("/user_assets/recharge_card_detail?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsRechargeCardDetail(@Field("data") String s);

    //签到

    //执行签到
    @POST("/sign/into?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  enterSign(@Field("data")String s);

    //领取签到奖励
    @POST("/member/sign_get_reward?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMemberSignReward(@Field("data") String s);

    //获取签到信息
     @POST("/sign/info?api_version=20261026")
     @FormUrlEncoded
    Flowable<BaseResponseVo > getSignInfo(@Field("data") String s);

    //获取签到运势
    @POST("/member/sign_luck?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  getMemberSignLuck(@Field("data")String s);
    //启动统计
    @POST("/monitor/launches?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMonitorLaunches(@Field("data")String s);
    //会员中心
      @POST("/member/index?api_version=20261026")
      @FormUrlEncoded
     Flowable<BaseResponseVo> getMemberIndex(@Field("data")String s);
      //会员游戏列表
     @POST("/member/game_list?api_version=20261026")
     @FormUrlEncoded
    Flowable<BaseResponseVo> getMemberGameList(@Field("data")String s);
      //领取会员月度优惠券
     @POST("/member/get_month_coupon?api_version=20261026")
     @FormUrlEncoded
    Flowable<BaseResponseVo> getMemberMonthCoupon(@Field("data")String s);
      //领取生日礼券
     @POST("/member/get_birthday_reward?api_version=20261026")
     @FormUrlEncoded
     Flowable<BaseResponseVo>  getMemberBirthdayReward(@Field("data")String s);
     //幸运抽奖
    @POST("/member/lottery?api_version=20261026")
    @FormUrlEncoded
     Flowable<BaseResponseVo>  drawMemberLottery(@Field("data") String s);

    //抽奖记录
    @POST("/member/lottery_log?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMemberLotteryLog(@Field("data") String s);

    //月卡信息
    @POST("/money_card/info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMoneyCardInfo(@Field("data") String s);
    //领取福利
    @POST("/user_assets/receive_benefit?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> receiveUserAssetsBenefit(@Field("data")String s);
    //收藏列表
    @POST("/user_assets/favorite_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsFavoriteList(@Field("data") String s);

     //福利信息
     @POST("/user_assets/benefit?api_version=20261026")
     @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsBenefit(@Field("data") String s);
    //随机福利
    @POST("/user_assets/rand_benefit?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsRandBenefit(@Field("data")String s);
    //获取资产卡
    @POST("/user_assets/get_card?api_version=20261026")
    @FormUrlEncoded
     Flowable<BaseResponseVo> getUserAssetsCard(@Field("data")String s);
    //月卡变动记录
     @POST("/money_card/change_log?api_version=20261026")
     @FormUrlEncoded
     Flowable<BaseResponseVo> getMoneyCardChangeLog(@Field("data")String s);
     //购买月卡
     @POST("/money_card/buy?api_version=20261026")
     @FormUrlEncoded
    Flowable<BaseResponseVo>  buyMoneyCard(@Field("data") String s);

    //领取月卡每日奖励
    @POST("/money_card/get_reward?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMoneyCardReward(@Field("data")String s);
    //旧版接口入口
    @POST("/index.php/App/index")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getLegacyAppIndex(@Field("data") String s);

    //兑换商城商品列表
    @POST("/mall/product_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMallProductList(@Field("data") String s);

    //兑换商品
    @POST("/mall/product_exchange?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> exchangeMallProduct(@Field("data")String s);
    //用户信息
    @POST("/user/info?api_version=20261026")
    @FormUrlEncoded
     Flowable<BaseResponseVo> getUserInfo(@Field("data")String s);
    //礼金卡列表
    @POST("/user_assets/user_card_list_v2?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsUserCardListV2(@Field("data") String s);
    //礼包卡列表 (the unversioned user card list, as IApiService names it beside the v2 cash-card list)
    @POST("/user_assets/user_card_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGiftCardList(@Field("data") String s);
    //用户代金券 折扣券
    @POST("/user_assets/user_coupon_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsUserCouponList(@Field("data") String s);
     //用户资产合集
     @POST("/user_assets/user_combine?api_version=20261026")
     @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsUserCombine(@Field("data")String s);
    //领取优惠券
    @POST("/user_assets/receive_coupon?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> receiveUserAssetsCoupon(@Field("data")String  s);

    //优惠券
    @POST("/user_assets/coupon?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsCoupon(@Field("data") String s);
    //获取代金券统计信息
    @POST("/user_assets/coupon_stat?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsCouponStat(@Field("data") String s);
    //资产合集统计
    @POST("/user_assets/user_combine_stat?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsUserCombineStat(@Field("data") String s);
    //金币支付
    @POST("/user/pay_gold?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> payGold(@Field("data")String s);

      //积分记录
    @POST("/user/integral_log?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserIntegralLog(@Field("data") String s);
    //收藏
    @POST("/user_assets/favorite?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserAssetsFavorite(@Field("data") String s);
    //取消购买
    @POST("/trade/cancel_purchase?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> cancelTradePurchase(@Field("data") String s);
    //发表评论
    @POST("/comment/add?api_version=20261026")
    @Multipart
    Flowable<BaseResponseVo> addComment(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> parts);


    //评论列表
    @POST("/comment/list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCommentList(@Field("data") String s);

    //用户评论列表
    @POST("/user/comment_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserCommentList(@Field("data") String s);
    //点赞
    @POST("/comment/like?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> likeComment(@Field("data") String s);

    //游戏足迹
    @POST("/user/game_track?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> trackUserGame(@Field("data") String s);
    //游戏排行
    @POST("/game/ranking?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameRanking(@Field("data") String s);
    //喜欢的游戏列表
    @POST("/game/like_game_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getLikeGameList(@Field("data")String s);

    //游戏反馈信息
    @POST("/customer/game_feedback_info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCustomerGameFeedbackInfo(@Field("data")String s);
    //评论详情
    @POST("/comment/info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCommentInfo(@Field("data")String s);

    //头像更换
    @POST("/user/change_icon?api_version=20261026")
    @Multipart
    Flowable<BaseResponseVo> changeUserIcon(@Part("data") RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    //更换昵称
    @POST("/user/change_nickname?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> changeUserNickname(@Field("data")String s);

    //邀请信息
    @POST("/user/invite_data?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserInviteData(@Field("data")String s);
    //申请游戏
    @POST("/game/apply_game?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> applyGame(@Field("data") String s);
    //游戏精选列表
    @POST("/game/selection_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameSelectionList(@Field("data") String s);
    //评论回复点赞
    @POST("/comment/reply_like?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> likeCommentReply(@Field("data")String s);

    //建立关系
    @POST("/user/invite_add?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> addUserInvite(@Field("data")String s);

    //获取用户验证码
    @POST("/user/get_code?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserCode(@Field("data") String s);




    //校验验证码
    @POST("/user/check_code?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> checkUserCode(@Field("data") String s);

    //提交反馈意见
    @POST("/customer/game_feedback_add?api_version=20261026")
    @Multipart
    Flowable<BaseResponseVo> addCustomerGameFeedback( @Part("data") RequestBody requestBody,@Part List<MultipartBody.Part> parts);
    //是否可注销
    @POST("/user/can_destory?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> checkUserCanDestroy(@Field("data")String s);
    //客服问题
    @POST("/customer/question?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCustomerQuestion(@Field("data")String s);

    //云游戏反馈
    @POST("/customer/cloud_feedback_add?api_version=20261026")
    @Multipart
    Flowable<BaseResponseVo> addCustomerCloudFeedback(@Part("data") RequestBody requestBody,@Part List<MultipartBody.Part> parts);


    //云游戏列表
    @POST("/cloud/getlist?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  getCloudList(@Field("data") String s);

    //云游戏更新列表
    @POST("/cloud/getnew?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCloudNew(@Field("data") String s);
     //火山云游戏列表
    @POST("/cloud_volcengine/getlist?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getVolcengineCloudList(@Field("data")String s);
    //火山云游戏更新列表
    @POST("/cloud_volcengine/getnew?api_version=20261026")
    @FormUrlEncoded
     Flowable<BaseResponseVo> getVolcengineCloudNew(@Field("data")String s);
    //云游戏更新
    @POST("/cloud/update?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  updateCloud(@Field("data")String s);
    //火山云游戏更新
    @POST("/cloud_volcengine/update?api_version=20261026")
    @FormUrlEncoded
     Flowable<BaseResponseVo> updateVolcengineCloud(@Field("data")String s);
    //云游戏接口key
    @POST("/cloud_volcengine/getkey?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  getVolcengineCloudKey(@Field("data")String s);

    // 云游戏截图
    @POST("/cloud/screen?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCloudScreen(@Field("data")String s);
    //截屏图片云游戏
    @POST("/cloud_volcengine/capture_screen?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>captureVolcengineCloudScreen(@Field("data")String s);
    //火山云游戏支付信息
    @POST("/cloud_volcengine/payinfo?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getVolcenginePayInfo (@Field("data") String s);
    //云游戏常见问题
    @POST("/cloud/faq?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCloudFaq(@Field("data")String s);

    //火山云游戏常见问题
    @POST("/cloud_volcengine/faq?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getVolcengineFaq(@Field("data")String s);
    //云游戏支付超时
    @POST("/cloud_volcengine/outof?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getVolcengineOutof(@Field("data")String s);
    //注销账号
    @POST("/user/destory?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> destroyUser(@Field("data") String s);
    //购买会员卡
    @POST("/member/buy_card?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>buyMemberCard(@Field("data")String s);
    //购买每日奖励
    @POST("/member/day_reward_buy?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>buyMemberDayReward(@Field("data")String s);
    //兑换每日奖励
    @POST("/member/day_reward_exchange?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  exchangeMemberDayReward(@Field("data")String s);
    //每日奖励列表
    @POST("/member/day_reward_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMemberDayRewardList(@Field("data")String s);
     //会员卡信息
     @POST("/member/card_info?api_version=20261026")
     @FormUrlEncoded
     Flowable<BaseResponseVo> getMemberCardInfo(@Field("data")String s);
    //获取vip权益
    @POST("/member/benefit_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMemberBenefitList(@Field("data")String s);

    //vip特权优惠券列表
    @POST("/member/coupon_list?api_version=20261026")
    @FormUrlEncoded
     Flowable<BaseResponseVo>  getMemberCouponList(@Field("data") String s);

     //奖励信息
     @POST("/rmb_user/reward?api_version=20261026")
     @FormUrlEncoded
     Flowable<BaseResponseVo> getRmbUserReward(@Field("data")String s);

     //领取奖励
     @POST("/rmb_user/receive?api_version=20261026")
     @FormUrlEncoded
     Flowable<BaseResponseVo> receiveRmbUser(@Field("data")String s);


    //购买vip
    @POST("/member/buy?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  buyMember(@Field("data")String s);


    //获取用户回收游戏记录
    @POST("/recycle/record_list")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getRecycleRecordList(@Field("data")String s);
    //回收验证码
    @POST("/recycle/get_code?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getRecycleCode(@Field("data")String s);
    //添加游戏回收记录
    @POST("/recycle/record_add?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>addRecycleRecord(@Field("data")String s);
    //游戏列表
    @POST("/game/list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameList(@Field("data")String s);
    //余额记录
    @POST("/user/balance_record?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserBalanceRecord(@Field("data")String s);
    //游戏商品列表
    @POST("/trade/goods_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getTradeGoodsList(@Field("data") String s);
    //商品详情
    @POST("/trade/goods_info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getTradeGoodsInfo(@Field("data") String s);


    //获取商品交易配置
    @POST("/trade/config?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getTradeConfig(@Field("data") String s);
    //用户中心
    @POST("/user/home?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserHome(@Field("data") String s);
    //退款详情
    @POST("/refund/detail?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getRefundDetail(@Field("data") String s);
    //可退款游戏
    @POST("/refund/refund_games?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getRefundGames(@Field("data") String s);

     //卡券列表
     @POST("/money_card/user_game_list?api_version=20261026")
     @FormUrlEncoded
     Flowable<BaseResponseVo> getMoneyCardUserGameList(@Field("data")String s);


    //获取语音，信息列表
    @POST("/chat/get_msg_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatMsgList(@Field("data")String s);
    //获取新消息
    @POST("/chat/get_newslist")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatNewsList(@Field("data")String s);


    //游戏已开服信息
    @POST("/game/launched_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getGameLaunchedList (@Field("data")String s);
    //游戏条件查询
    @POST("/game/search_page?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> searchGamePage(@Field("data")String s);
    //小号列表
    @POST("/xh/list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getXhList(@Field("data")String s);
    //小号游戏
    @POST("/xh/game?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getXhGame(@Field("data")String s);
    //小号找回
    @POST("/xh/recover?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> recoverXh(@Field("data")String s);
    //小号删除
    @POST("/xh/remove?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> removeXh(@Field("data")String s);
    //预约游戏
    @POST("/game/reserve?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>reserveGame(@Field("data")String s);
    //游戏信息
    @POST("/game/info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getGameInfo(@Field("data")String s);
    //交易搜索页
    @POST("/trade/search_page?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> searchTradePage(@Field("data")String s);
    //游戏服务器列表
    @POST("/game/server?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameServer(@Field("data")String s);
    //游戏预约信息
    @POST("/game/reserve_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameReserveList(@Field("data")String s);
    //用户预约游戏
    @POST("/user/game_reserve?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>reserveUserGame(@Field("data")String s);
    //领取任务奖励
    @POST("/task/get_reward?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getTaskReward(@Field("data")String s);
    //新手任务列表
    @POST("/task/newbie_task_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getNewbieTaskList(@Field("data")String s);
    //获取每日任务
    @POST("/task/everyday_task_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getEverydayTaskList(@Field("data")String s);
    //已完成任务
    @POST("/task/finished_task?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getFinishedTaskList(@Field("data")String s);
    //举报
    @POST("/report/add?api_version=20261026")
    @Multipart
    Flowable<BaseResponseVo>addReport(@Part("data") RequestBody requestBody,@Part List<MultipartBody.Part> parts);
    //上传图片
    @POST("/forum.image/upload")
    @Multipart
    Flowable<BaseResponseVo>uploadForumImage(@Part("flag")RequestBody op,@Part("data")String path,@Part MultipartBody.Part file);
    //获取回收游戏信息
    @POST("/recycle_new/xh_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getRecycleNewXhList(@Field("data")String s);
    //回收卡列表
    @POST("/recycle_new/card_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getRecycleNewCardList(@Field("data")String s);

    //取消回收卡
    @POST("/recycle_new/card_cancel?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> cancelRecycleNewCard(@Field("data")String s);

    //提交回收游戏信息
    @POST("/recycle_new/record_card_add?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> addRecycleNewRecordCard(@Field("data")String s);
    //商品出价
    @POST("/trade/purchase?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> purchaseTrade(@Field("data")String s);
    //商品还价
    @POST("/trade/bargain?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>bargainTrade(@Field("data")String s);
    //商品交易价格调整
    @POST("/trade/price_adjustment?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>adjustTradePrice(@Field("data")String s);
    //交易验证码
    @POST("/trade/get_code?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getTradeCode(@Field("data")String s);
    //下架商品
    @POST("/trade/goods_off?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>offTradeGoods(@Field("data")String s);

    //收藏商品
    @POST("/trade/collect?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>collectTrade(@Field("data")String s);
    //收藏列表
    @POST("/trade/collect_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getTradeCollectList(@Field("data")String s);
    //上架商品
    @POST("/trade/goods_add?api_version=20261026")
    @Multipart
    Flowable<BaseResponseVo> addTradeGoods(@Part("data")RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    //删除商品
    @POST("/trade/goods_del?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>deleteTradeGoods(@Field("data")String s);

    //编辑商品
    @POST("/trade/goods_edit?api_version=20261026")
    @Multipart
    Flowable<BaseResponseVo> editTradeGoods(@Part("data")RequestBody requestBody, @Part List<MultipartBody.Part> parts);

    //交易小号列表
    @POST("/trade/xh_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getTradeXhList(@Field("data")String s);

    //交易小号信息
    @POST("/trade/xh_info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getTradeXhInfo(@Field("data")String s);
    //未付款列表
    @POST("/trade/unpaid_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getTradeUnpaidList(@Field("data")String s);


    //首页
    @POST("/index/home_page?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getIndexHomePage(@Field("data")String s);
    //圈子
    @POST("/forum.topic/list")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumTopicList(@Field("data")String s);
    //圈子分类
    @POST("/forum.topic/category")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumTopicCategory(@Field("data")String s);
    //圈子置顶
    @POST("/forum.topic/sticky")
    @FormUrlEncoded
    Flowable<BaseResponseVo>stickyForumTopic(@Field("data")String s);

    //回复帖子
    @POST("/forum.topic/replay")
    @FormUrlEncoded
    Flowable<BaseResponseVo>replyForumTopic(@Field("data")String s);
    //发布圈子
    @POST("/forum.topic/release")
    @FormUrlEncoded
    Flowable<BaseResponseVo>releaseForumTopic(@Field("data")String s);

    //点赞圈子
    @POST("/forum.topic/like")
    @FormUrlEncoded
    Flowable<BaseResponseVo>likeForumTopic(@Field("data")String s);
    //编辑帖子
    @POST("/forum.topic/edit")
    @FormUrlEncoded
    Flowable<BaseResponseVo>editForumTopic(@Field("data")String s);
    //圈子广告
    @POST("/forum.topic/advert")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumTopicAdvert(@Field("data")String s);

    //圈子游戏
    @POST("/forum.topic/game")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumTopicGame(@Field("data")String s);

    //圈子详细
    @POST("/forum.topic/detail")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumTopicDetail(@Field("data")String s);

    //圈子举报
    @POST("/forum.topic/report")
    @FormUrlEncoded
    Flowable<BaseResponseVo>reportForumTopic(@Field("data")String s);
    //发布回复
    @POST("/forum.reply/release")
    @FormUrlEncoded
    Flowable<BaseResponseVo>releaseForumReply(@Field("data")String s);

    //圈子徽章我的
    @POST("/forum.badge/my")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumBadgeMy(@Field("data")String s);
    //圈子徽章设置展示
    @POST("/forum.badge/set_show")
    @FormUrlEncoded
    Flowable<BaseResponseVo>setForumBadgeShow(@Field("data")String s);


    //圈子徽章展示列表
    @POST("/forum.badge/show_info")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumBadgeShowInfo(@Field("data")String s);

    //圈子徽章
    @POST("/forum.badge/info")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumBadgeInfo(@Field("data")String s);

    //圈子徽章穿戴
    @POST("/forum.badge/set_wear")
    @FormUrlEncoded
    Flowable<BaseResponseVo>setForumBadgeWear(@Field("data")String s);

    //圈子徽章说明
    @POST("/forum.badge/dec")
    @FormUrlEncoded
    Flowable<BaseResponseVo>decForumBadge(@Field("data")String s);
    //回复点赞
    @POST("/forum.reply/like")
    @FormUrlEncoded
    Flowable<BaseResponseVo>likeForumReply(@Field("data")String s);
    //举报回复
    @POST("/forum.reply/report")
    @FormUrlEncoded
    Flowable<BaseResponseVo>reportForumReply(@Field("data")String s);
    //回复列表
    @POST("/forum.reply/top_list")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumReplyTopList(@Field("data")String s);
    //子回复列表
    @POST("/forum.reply/sub_list")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumReplySubList(@Field("data")String s);
    //圈子点赞
    @POST("/forum.asset/like")
    @FormUrlEncoded
    Flowable<BaseResponseVo>likeForumAsset(@Field("data")String s);
    //圈子个人中心
    @POST("/forum.asset/user_center")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumAssetUserCenter(@Field("data")String s);
    //用户帖子
    @POST("/forum.asset/topic")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumAssetTopic(@Field("data")String s);
    //用户状态
    @POST("/forum.topic/user_state")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getForumTopicUserState(@Field("data")String s);
    //云游戏游戏列表
    @POST("/cloud_volcengine/gamelist?api_version=20261026")
    @FormUrlEncoded
     Flowable<BaseResponseVo> getVolcengineGameList(@Field("data")String s);
    //下载错误日志
    @POST("/download/err_log?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  reportDownloadErrLog(@Field("data")String s);
    //火山云游戏支付
    @POST("/cloud_volcengine/pay?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> payVolcengineCloud(@Field("data") String s);
    //火山云游戏启动
    @POST("/cloud_volcengine/start?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>startVolcengine (@Field("data") String s);
    //体验服信息
    @POST("/trial/user_trial?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getUserTrial(@Field("data")String s);
    //试玩信息
    @POST("/trial/info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getTrialInfo(@Field("data")String s);
    //开始体验
    @POST("/trial/join?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>joinTrial(@Field("data") String s);
    //获取体验信息
    @POST("/trial/list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getTrialList(@Field("data")String s);
     //资质认证
    @POST("/user/cert_add?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>  addUserCert(@Field("data") String s);

     //旧版接口（指定api）
     @FormUrlEncoded
     @POST("/index.php/App/index")
     Flowable<BaseResponseVo> requestAppIndexApi(@Query("api") String api,@Field("data") String data);

    /**
     * 首页弹窗
     * {@link Observable<BaseResponseVo>}
     * @return BaseResponseVo
     */
    @POST("/index/splash_screen?api_version=20261026")
    @FormUrlEncoded
    Observable<BaseResponseVo> getIndexSplashScreen(@Field("data") String s);

    //游戏H5合集
    @POST("/game/h5_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameH5List(@Field("data") String s);
    //游戏小黑卡
    @POST("/game/get_lsb_card?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameLsbCard(@Field("data") String s);

    //游戏优惠券
     @POST("/game/coupon?api_version=20261026")
     @FormUrlEncoded
     Flowable<BaseResponseVo> getGameCoupon(@Field("data") String s);

     //游戏优惠券列表
     @POST("/game/coupon_list?api_version=20261026")
     @FormUrlEncoded
     Flowable<BaseResponseVo> getGameCouponList(@Field("data") String s);
    //游戏更多福利
    @POST("/game/benefit?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameBenefit(@Field("data") String s);
    //游戏下载日志上报
    @POST("/game/download_log?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameDownloadLog(@Field("data") String s);
    //大厅精选
    @POST("/game/hall_jx?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameHallJx(@Field("data") String s);
 //游戏容器
    @POST("/game/container?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameContainer(@Field("data") String s);

    //大厅选项
    @POST("/game/hall_option?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameHallOption(@Field("data") String s);

    //停服公告列表
    @POST("/news/shut_down_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getNewsShutDownList(@Field("data") String s);
    //悬浮图标
    @POST("/extend/app_float_icon?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getAppFloatIcon(@Field("data") String s);
    //首页主题
    @POST("/index/theme?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getIndexTheme(@Field("data") String s);
     //五图控件
    @POST("/index/five_figure_control?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getIndexFiveFigureControl(@Field("data") String s);

    //巨图
    @POST("/index/huge?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getIndexHuge(@Field("data") String s);

    //月卡订单记录
    @POST("/money_card/order_log?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMoneyCardOrderLog(@Field("data") String s);

    //配置
    @POST("/index/config?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getIndexStartConfig(@Field("data") String s);

    //评论类型
    @POST("/comment/types?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCommentTypes(@Field("data") String s);
    //客服问题列表
    @POST("/customer/question_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCustomerQuestionListv2(@Field("data") String s);
    //举报消息
    @POST("/chat.msg/report")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatMsgReport(@Field("data") String s);
    //互动消息
    @POST("/message/interaction?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMessageInteraction(@Field("data") String s);
    //判断圈友是不是进群了
    //chat.user/is_join
    @POST("/chat.user/is_join")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatUserIsJoin(@Field("data") String s);
    //角色信息
    @POST("/chat.role/role_info")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatRoleInfo(@Field("data") String s);
    //获取该用户已拥有的身份
    @POST("/chat.role/role_list")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatRoleLists(@Field("data") String s);
    //获取用户身份和群ID的对应关系
    @POST("/chat.role/role_show")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatRole_show(@Field("data") String s);
    //弹窗初始化
    @POST("/pop/init?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getPopInit(@Field("data") String s);
    //弹窗分组
    @POST("/pop/group?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getPopGroup(@Field("data") String s);
    //游戏广告弹窗
    @POST("/pop/game_advert?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getPopGameAdvert(@Field("data") String s);
    //新手弹窗
    @POST("/pop/rookie?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getPopRookie(@Field("data") String s);

    //圈队发布列表
    @POST("/chat/team_notice_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatTeamNoticeList(@Field("data") String s);
    //圈队推荐列表
    @POST("/chat/team_recommend?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatTeamRecommend(@Field("data") String s);

    //圈队活动列表
    @POST("/chat/activity_recommend?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatActivityRecommend(@Field("data") String s);
    //圈队发布消息
    @POST("/chat/add_chat?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatAddChat(@Field("data") String s);
    //圈队规则
    @POST("/chat/rule_txt?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getChatRuleTxt(@Field("data") String s);
    //圈队获取token
    @POST("/chat/get_token?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo>getChatToken(@Field("data") String s);
    /**
     * 初始化
     * {@link Observable<BaseResponseVo>}
     * @return BaseResponseVo
     */
    @POST("/index/init?api_version=20261026")
    @FormUrlEncoded
    Observable<BaseResponseVo> initIndexData(@Field("data") String s);
    /**
     * 首页获取新游戏
     * {@link Flowable<BaseResponseVo>}
     * @return BaseResponseVo
     */
    @POST("/index/init_more?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getIndexAdditionalData(@Field("data") String s);

    /**
     * 一键登录或注册
     * {@link Flowable<BaseResponseVo>}
     * @return BaseResponseVo
     */
    @POST("/auth/one_key_login_or_register?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> thirdPartyLogin(@Field("data") String s);

    /**
     * 自动登录
     * {@link Observable<BaseResponseVo>}
     * @return BaseResponseVo
     */
    @POST("/auth/auth_auto_login?api_version=20261026")
    @FormUrlEncoded
    Observable<BaseResponseVo> autoLogin(@Field("data") String s);

    //版本信息
    @POST("/index/get_version?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getVersion(@Field("data") String s);

    //信任登录
    @POST("/auth/trust_verify?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getTrustVerify(@Field("data") String s);

    //验证码
    @POST("/auth/get_code?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCode(@Field("data") String s);

    //验证码登录
    @POST("/auth/sms_login_or_register?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getSmsLoginOrRegister(@Field("data") String s);

    //绑定手机号
    @POST("/user/bind_mobile?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getBindMobile(@Field("data") String s);
    //更换手机号
    @POST("/user/unbind_mobile?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUnbindMobile(@Field("data") String s);

    // 账号初始化密码
    @POST("/auth/init_password?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getAuthInitPassword(@Field("data") String s);

    // 用户修改密码
    @POST("/user/modify_password?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserModifyPassword(@Field("data") String s);

    // 账号密码登录
    @POST("/auth/password_login?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getAuthPasswordLogin(@Field("data") String s);
    // 账号注册
    @POST("/auth/username_register?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getAuthUsernameRegister(@Field("data") String s);
    // 账号修改密码
    @POST("/auth/modify_password?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getAuthModifyPassword(@Field("data") String s);

    // 取消注销账号
    @POST("/auth/cancel_login_off?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> authCancelLoginOff(@Field("data") String s);

    // 消息列表
    @POST("/message/list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMessageList(@Field("data") String s);
    // 消息红点
    @POST("/message/red_tip?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMessageTip(@Field("data") String s);
    // 服务器列表
    @POST("/server/list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getServerList(@Field("data") String s);

    // chat/get_uid_by_accid
    @POST("/chat/get_uid_by_accid?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUidByAccid(@Field("data") String s);

    // chat/get_gameid_by_tid
    @POST("/chat/get_gameid_by_tid?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameidByTid(@Field("data") String s);

    //问题回复信息
    @POST("/customer/info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCustomerInfo(@Field("data") String s);
    //云游戏购买常见问题
    @POST("/cloud_volcengine/buyfaq?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCloudVolcengineBuyFaq(@Field("data") String s);
    //UI配置
    @POST("/index/ui_config?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getIndexUiConfig(@Field("data") String s);
    //领取试玩奖励
    @POST("/trial/get_reward?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getTrialReward(@Field("data") String s);

    //火山云游戏云端启动
    @POST("/cloud_volcengine/cloud_start?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> startVolcengineCloud(@Field("data") String s);
    //会员信息
    @POST("/member/info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMemberInfo(@Field("data") String s);
    //火山云游戏试玩key
    @POST("/cloud_volcengine/get_demo_key?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getVolcengineDemoKey(@Field("data") String s);
    //游戏活动
    @POST("/game/activity?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getGameActivity(@Field("data") String s);
    //账单地址
    @POST("/user/bill_url?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserBillUrl(@Field("data") String s);
    //回复评论
    @POST("/comment/reply?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> replyComment(@Field("data") String s);
    //申请退款
    @POST("/refund/refund?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> submitRefund(@Field("data") String s);
    //VIP客服信息
    @POST("/customer/vip_info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCustomerVipInfo(@Field("data") String s);
    //提交意见反馈
    @POST("/customer/feedback_add?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> addCustomerFeedback(@Field("data") String s);
    //生日奖励状态
    @POST("/member/birthday_reward_status?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getMemberBirthdayRewardStatus(@Field("data") String s);
    //火山云游戏试玩启动
    @POST("/cloud_volcengine/demo_start?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> startVolcengineDemo(@Field("data") String s);
    //广告横幅
    @POST("/extend/banner?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getExtendBanner(@Field("data") String s);
    //绑定角色
    @POST("/chat.role/role_binding")
    @FormUrlEncoded
    Flowable<BaseResponseVo> bindChatRole(@Field("data") String s);
    //首页游戏列表
    @POST("/index/game_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getIndexGameList(@Field("data") String s);
    //意见反馈信息
    @POST("/customer/feedback_info?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getCustomerFeedbackInfo(@Field("data") String s);
    //初始化
    @POST("/index/init?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getIndexInit(@Field("data") String s);
    //用户主页
    @POST("/user/home_page?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getUserHomePage(@Field("data") String s);
    //举报记录
    @POST("/report/report_list?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> getReportList(@Field("data") String s);
    //广告激活上报
    @POST("/advert/active?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> reportAdvertActive(@Field("data") String s);
    //火山云游戏云端key
    @POST("/cloud_volcengine/get_cloud_key?api_version=20261026")
    @FormUrlEncoded
    Flowable<BaseResponseVo> fetchVolcengineCloudKey(@Field("data") String s);
}
