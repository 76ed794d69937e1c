package com.quavizo.app.core.data.repository.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.newvip.BirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.data.model.user.newvip.SuperBirthdayRewardVo;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

/**
 * The VIP member centre's data: the centre, the member cards and buying one, the monthly and birthday coupons,
 * the daily lottery, the recharge coupons and the games with member coupons; with the user refresh and the
 * banners of {@link VipMemberRepository}.
 */
public class MemberRepository extends VipMemberRepository {

    /** The member centre for the signed-in user, or a guest (/member/index). */
    public void getMemberIndex(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getMemberIndex(signParams(params)), params, MemberIndexVo.class, callback);
    }

    /** The member cards and the signed-in user's card (/member/card_info). */
    public void memberCardInfo(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getMemberCardInfo(signParams(params)), params, MemberCardInfoVo.class, callback);
    }

    /** The latest lottery draws of the members (/member/lottery_log). */
    public void getLotteryLog(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getMemberLotteryLog(signParams(params)), params, LotteryLogVo.class, callback);
    }

    /** Draws the signed-in member's lottery of today (/member/lottery). */
    public void memberLottery(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.drawMemberLottery(signParams(params)), params, LotteryVo.class, callback);
    }

    /** Claims the recharge coupon {@code couponId} for the signed-in user (/user_assets/receive_coupon). */
    public void receiveCoupon(String couponId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("coupon_id", couponId);
        send(apiService.receiveUserAssetsCoupon(signParams(params)), params, BaseVo.class, callback);
    }

    /** The birthday reward's tiers and where the signed-in user stands (/member/birthday_reward_status). */
    public void getSuperBirthdayRewardStatus(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getMemberBirthdayRewardStatus(signParams(params)), params, SuperBirthdayRewardVo.class,
                callback);
    }

    /** Takes the signed-in member's birthday reward (/member/get_birthday_reward). */
    public void getBirthdayReward(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getMemberBirthdayReward(signParams(params)), params, BirthdayRewardVo.class, callback);
    }

    /** Page {@code page} of the games with member coupons (/member/coupon_list). */
    public void getVipCouponList(int page, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        send(apiService.getMemberCouponList(signParams(params)), params, GameListVo.class, callback);
    }

    /**
     * Orders the member card {@code cardId} (/member/buy_card), to be paid through {@code channel} (1 Alipay,
     * 2 WeChat); the reply is the order to pay.
     */
    public void getMemberCardPayInfo(int cardId, int channel, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("card_id", String.valueOf(cardId));
        params.put("pid", String.valueOf(channel));
        send(apiService.buyMemberCard(signParams(params)), params, PayInfoVo.class, callback);
    }

    /** Claims this month's coupon of the signed-in member's card (/member/get_month_coupon). */
    public void getMouthCoupon(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getMemberMonthCoupon(signParams(params)), params, BaseVo.class, callback);
    }
}
