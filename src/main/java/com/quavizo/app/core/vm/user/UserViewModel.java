package com.quavizo.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.login.LoginRepository;

import callback.ResultCallback;

/**
 * The signed-in user's calls: signing in, over {@link LoginRepository}.
 */
public class UserViewModel extends AbsViewModel<LoginRepository> {

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

    public void loginByIdent(String userIdent, String password, String act, ResultCallback callback) {
        if (pageId != null) {
            pageId.loginByIdent(userIdent, password, act, callback);
        }
    }
}
