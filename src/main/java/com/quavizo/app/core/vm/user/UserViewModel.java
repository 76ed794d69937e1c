/*
 * Routes the user screens' requests to three repositories and returns nothing: results reach the
 * caller only through the ResultCallback, which is passed on unchanged. Sign-in goes to pageId and
 * runs only when pageId is set. Member-centre and profile calls go to two repositories this view
 * model builds itself, so those calls are never skipped.
 */
package com.quavizo.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.login.LoginRepository;
import com.quavizo.app.core.data.repository.user.MemberRepository;
import com.quavizo.app.core.data.repository.user.UserMineRepository;

import java.io.File;

import callback.ResultCallback;

/**
 * The signed-in user's calls: signing in, over {@link LoginRepository}, and the VIP member centre (membership,
 * cards, coupons, lottery, birthday reward, the user refresh and banners), over {@link MemberRepository}, and the
 * changes to the user's own fields (nickname, avatar, phone, real name), over {@link UserMineRepository}.
 */
public class UserViewModel extends AbsViewModel<LoginRepository> {

    /**
     * Built in the constructor and held for the view model's whole life; onCleared calls its
     * unDisposable.
     */
    private final MemberRepository memberRepository;
    /**
     * Built when the field is initialised, before the constructor body runs; onCleared also calls
     * its unDisposable.
     */
    private final UserMineRepository mineRepository = new UserMineRepository();

    public UserViewModel(@NonNull Application application) {
        super(application);
        memberRepository = new MemberRepository();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both repositories this class creates get unDisposable here, after the base class has
        // done its own clearing; pageId is not touched in this method.
        memberRepository.unDisposable();
        mineRepository.unDisposable();
    }

    /**
     * The identifier, password and act go on unchanged. When pageId is null nothing is sent and
     * the callback is never called, so a caller waiting for onBefore or onFailure hears nothing.
     */
    public void loginByIdent(String userIdent, String password, String act, ResultCallback callback) {
        if (pageId != null) {
            pageId.loginByIdent(userIdent, password, act, callback);
        }
    }

    public void getMemberIndex(ResultCallback callback) {
        memberRepository.getMemberIndex(callback);
    }

    public void memberCardInfo(ResultCallback callback) {
        memberRepository.memberCardInfo(callback);
    }

    public void getLotteryLog(ResultCallback callback) {
        memberRepository.getLotteryLog(callback);
    }

    public void memberLottery(ResultCallback callback) {
        memberRepository.memberLottery(callback);
    }

    public void receiveCoupon(String couponId, ResultCallback callback) {
        memberRepository.receiveCoupon(couponId, callback);
    }

    public void getSuperBirthdayRewardStatus(ResultCallback callback) {
        memberRepository.getSuperBirthdayRewardStatus(callback);
    }

    public void getBirthdayReward(ResultCallback callback) {
        memberRepository.getBirthdayReward(callback);
    }

    /**
     * The page number is forwarded without a range check.
     */
    public void getVipCouponList(int page, ResultCallback callback) {
        memberRepository.getVipCouponList(page, callback);
    }

    /**
     * cardId and channel go to the member repository as plain ints, with no check here.
     */
    public void getMemberCardPayInfo(int cardId, int channel, ResultCallback callback) {
        memberRepository.getMemberCardPayInfo(cardId, channel, callback);
    }

    public void getMouthCoupon(ResultCallback callback) {
        memberRepository.getMouthCoupon(callback);
    }

    public void getAdSwiperList(ResultCallback callback) {
        memberRepository.getAdSwiperList(callback);
    }

    /**
     * The member repository handles this call here, while VipMemberViewModel sends the same-named
     * call to its own pageId.
     */
    public void refreshUserDataWithNotification(ResultCallback callback) {
        memberRepository.refreshUserDataWithNotification(callback);
    }

    public void changeNickname(String nickname, ResultCallback callback) {
        mineRepository.changeNickname(nickname, callback);
    }

    /**
     * The picture file is handed on as given; this method does not check that it exists.
     */
    public void changeIcon(File picture, ResultCallback callback) {
        mineRepository.changeIcon(picture, callback);
    }

    public void getBindCode(String mobile, ResultCallback callback) {
        mineRepository.getBindCode(mobile, callback);
    }

    public void bindMobile(String mobile, String code, ResultCallback callback) {
        mineRepository.bindMobile(mobile, code, callback);
    }

    /**
     * The real name and ID number are forwarded as given, without validation in this class.
     */
    public void addCert(String realName, String idCard, ResultCallback callback) {
        mineRepository.addCert(realName, idCard, callback);
    }
}
