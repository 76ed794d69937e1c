package com.quavizo.app.core.vm.user.welfare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.user.welfare.UserGameRepository;

import callback.ResultCallback;

/**
 * The "playing" tab's view model, over {@link UserGameRepository}: the games a user played lately.
 */
public class MyPlayGameViewModel extends AbsViewModel<UserGameRepository> {

    public MyPlayGameViewModel(@NonNull Application application) {
        super(application);
    }

    public void getPlayGameList(int uid, int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadUserGames(uid, page, pageCount, callback);
        }
    }
}
