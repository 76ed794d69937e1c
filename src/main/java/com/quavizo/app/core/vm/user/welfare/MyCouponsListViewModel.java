/*
 * Maps each coupon-screen call onto a differently named loader on pageId: the counts to
 * loadCouponStat, the cash-card and usable lists to loadUserCombineV2 and loadUserCombine2, the
 * tab list to loadUserCombine, and details to loadCouponDetail. Each call is skipped silently when
 * pageId is null.
 */
package com.quavizo.app.core.vm.user.welfare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.user.welfare.WelfareCouponRepository;

import callback.ResultCallback;

/**
 * The coupon pages' view model, over {@link WelfareCouponRepository}: the counts, the lists of each tab and the
 * usage records of one card.
 */
public class MyCouponsListViewModel extends AbsViewModel<WelfareCouponRepository> {

    public MyCouponsListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getCouponStat(String type, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadCouponStat(type, callback);
        }
    }

    /**
     * Goes to loadUserCombineV2, not loadUserCombine2 as getUsableCouponList does, so the two must
     * not be swapped.
     */
    public void getCashCardList(int page, String name, int offset, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadUserCombineV2(page, name, offset, callback);
        }
    }

    public void getUsableCouponList(int page, String name, int offset, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadUserCombine2(page, name, offset, callback);
        }
    }

    /**
     * Only this list takes a type argument, which sits between page and name in the repository
     * call.
     */
    public void getCouponList(int page, String type, String name, int offset, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadUserCombine(page, type, name, offset, callback);
        }
    }

    /**
     * id picks the one card whose usage records are paged by page.
     */
    public void getCouponDetailList(int page, int id, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadCouponDetail(page, id, callback);
        }
    }
}
