/*
 * Forwards each money-card page request to pageId only when pageId is set. Otherwise the call
 * returns at once and the callback is never invoked. Parameters and callbacks pass through
 * unchanged, so any paging, channel or filter rules belong to the repository.
 */
package com.quavizo.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.user.VipMemberRepository;

import java.util.Map;

import callback.ResultCallback;

/**
 * The money card pages' view model, over {@link VipMemberRepository}.
 */
public class VipMemberViewModel extends AbsViewModel<VipMemberRepository> {

    public VipMemberViewModel(@NonNull Application application) {
        super(application);
    }

    public void refreshUserDataWithNotification(ResultCallback callback) {
        if (pageId != null) {
            pageId.refreshUserDataWithNotification(callback);
        }
    }

    public void getCardReward(ResultCallback callback) {
        if (pageId != null) {
            pageId.getCardReward(callback);
        }
    }

    /**
     * The params map goes to the repository as given; getSelectedGameList takes the same kind of
     * map.
     */
    public void getGameList(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.getGameList(params, callback);
        }
    }

    public void getSelectedGameList(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.getSelectedGameList(params, callback);
        }
    }

    public void getMoneyCardInfo(ResultCallback callback) {
        if (pageId != null) {
            pageId.getMoneyCardInfo(callback);
        }
    }

    public void getAdSwiperList(ResultCallback callback) {
        if (pageId != null) {
            pageId.getAdSwiperList(callback);
        }
    }

    /**
     * cardType and channel are forwarded as ints, without checks.
     */
    public void getMoneyCardPayInfo(int cardType, int channel, ResultCallback callback) {
        if (pageId != null) {
            pageId.getMoneyCardPayInfo(cardType, channel, callback);
        }
    }

    /**
     * page and pageCount are not range-checked here; a zero or negative value reaches the
     * repository as it is.
     */
    public void getMoneyCardChangeLog(int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.getMoneyCardChangeLog(page, pageCount, callback);
        }
    }
}
