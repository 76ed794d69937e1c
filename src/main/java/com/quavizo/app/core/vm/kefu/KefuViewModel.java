/*
 * Serves two screens from one object. Kefu calls go through the inherited pageId with a null
 * check, while the user-page calls use two repositories this class creates itself. Those
 * repositories are final and never null, so their calls are forwarded without a check. onCleared
 * releases both of them.
 */
package com.quavizo.app.core.vm.kefu;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.kefu.KefuRepository;
import com.quavizo.app.core.data.repository.user.UserMineRepository;
import com.quavizo.app.core.data.repository.user.VipMemberRepository;

import callback.ResultCallback;

/**
 * The view model of the customer-service centre, over {@link KefuRepository}, and of the user page: its message red
 * dot, configuration and card counts ({@link UserMineRepository}), its banners and the signed-in user read again
 * ({@link VipMemberRepository}).
 */
public class KefuViewModel extends AbsViewModel<KefuRepository> {

    /**
     * Created together with the view model and owned by it; they are released in onCleared.
     */
    private final UserMineRepository mineRepository = new UserMineRepository();
    private final VipMemberRepository vipMemberRepository = new VipMemberRepository();

    public KefuViewModel(@NonNull Application application) {
        super(application);
    }

    public void getKefuInfo(ResultCallback callback) {
        if (pageId != null) {
            pageId.getKefuInfo(callback);
        }
    }

    public void getQuestionList(int typeId, ResultCallback callback) {
        if (pageId != null) {
            pageId.getQuestionList(typeId, callback);
        }
    }

    /**
     * No null check is needed, since mineRepository is a final field set at construction.
     */
    public void getRedTip(String interaction, String message, ResultCallback callback) {
        mineRepository.getRedTip(interaction, message, callback);
    }

    public void getAdSwiperList(ResultCallback callback) {
        vipMemberRepository.getAdSwiperList(callback);
    }

    public void indexConfig(ResultCallback callback) {
        mineRepository.indexConfig(callback);
    }

    public void userCombineStat(ResultCallback callback) {
        mineRepository.userCombineStat(callback);
    }

    /**
     * Goes to VipMemberRepository directly, whereas TopUpViewModel reaches its same-named call
     * through its own repository.
     */
    public void refreshUserDataWithNotification(ResultCallback callback) {
        vipMemberRepository.refreshUserDataWithNotification(callback);
    }

    /**
     * Releases the two repositories this class made, after super.onCleared has run.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mineRepository.unDisposable();
        vipMemberRepository.unDisposable();
    }
}
