package com.quavizo.app.core.view.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;
import utils.ToastUtils;

/**
 * The bind-phone screen, opened from the user page for a user with no phone: a verification code is texted to the
 * number given (/user/get_code), and the number with that code is bound to the user (/user/bind_mobile), who is then
 * read again, so the pages that show the phone show it.
 */
public class BindPhoneFragment extends BaseFragment<UserViewModel> {

    private static final String ARG_FLAG = "flag";
    private static final String ARG_TEXT = "text";

    /**
     * {@code flag} and {@code text} are kept in the arguments; what they carry is not known yet (the user page passes
     * false and "" for a user with no phone).
     */
    public static BindPhoneFragment newInstance(boolean flag, String text) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FLAG, flag);
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.bind_phone_title));
        findViewById(R.id.btn_get_code).setOnClickListener(this::onGetCodeClick);
        findViewById(R.id.btn_bind).setOnClickListener(this::onBindClick);
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void onGetCodeClick(View view) {
        String mobile = text(R.id.et_mobile);
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showWarning(_mActivity, "请输入手机号");
            return;
        }
        mViewModel.getBindCode(mobile, new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null) {
                    ToastUtils.show(_mActivity, vo.isStateOK() ? "验证码已发送" : vo.getMsg());
                }
            }
        });
    }

    private void onBindClick(View view) {
        String mobile = text(R.id.et_mobile);
        String code = text(R.id.et_code);
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            ToastUtils.showWarning(_mActivity, TextUtils.isEmpty(mobile) ? "请输入手机号" : "请输入验证码");
            return;
        }
        mViewModel.bindMobile(mobile, code, new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null && vo.isStateOK()) {
                    ToastUtils.showSuccess(_mActivity, "绑定成功");
                    refreshUserThenPop(mViewModel, BindPhoneFragment.this);
                } else if (vo != null) {
                    ToastUtils.show(_mActivity, vo.getMsg());
                }
            }
        });
    }

    /** Reads the signed-in user again (/user/info), which tells every screen, then closes {@code screen}. */
    static void refreshUserThenPop(UserViewModel viewModel, BaseFragment<?> screen) {
        viewModel.refreshUserDataWithNotification(new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
            }

            @Override
            public void onAfter() {
                screen.pop();
            }
        });
    }
}
