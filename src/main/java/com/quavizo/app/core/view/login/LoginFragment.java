/*
 * initView finds the two inputs and wires the button to login(), which checks them locally and
 * then hands them to the view model's loginByIdent. The callback brackets the request with a
 * loading indicator. It closes the screen with pop() only when the response's state is OK, and
 * otherwise shows the server's or the failure's message.
 */
package com.quavizo.app.core.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * Sign-in with an account and a password; on success the user is stored and the screen closes.
 */
public class LoginFragment extends BaseFragment<UserViewModel> {

    private EditText accountInput;
    private EditText passwordInput;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.login_title));
        accountInput = findViewById(R.id.et_account);
        passwordInput = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The account is trimmed but the password is not, so spaces in a password are sent as
        // typed; an account of only spaces counts as empty.
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.show(_mActivity, getString(R.string.login_input_empty));
            return;
        }
        mViewModel.loginByIdent(account, password, "", new ResultCallback<UserInfoVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                loading();
            }

            @Override
            public void onSuccess(UserInfoVo data) {
                // A null response shows nothing and keeps the screen open.
                if (data != null && data.isStateOK()) {
                    ToastUtils.show(_mActivity, getString(R.string.login_success));
                    pop();
                } else if (data != null) {
                    ToastUtils.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                ToastUtils.show(_mActivity, message);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Pairs with loading() in onBefore to dismiss the indicator.
                loadingComplete();
            }
        });
    }
}
