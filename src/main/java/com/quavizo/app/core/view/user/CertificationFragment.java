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
 * The real-name certification screen, opened before paying by a user who has given no identity: the real name and
 * identity card number go to the server (/user/cert_add); once taken, the user is read again, so the screen that
 * sent the user here sees them, and this one closes.
 */
public class CertificationFragment extends BaseFragment<UserViewModel> {

    public static CertificationFragment newInstance() {
        return new CertificationFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_certification;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.certification_title));
        findViewById(R.id.btn_submit).setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        String realName = ((EditText) findViewById(R.id.et_real_name)).getText().toString().trim();
        String idCard = ((EditText) findViewById(R.id.et_id_card)).getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
            ToastUtils.showWarning(_mActivity, TextUtils.isEmpty(realName) ? "请输入真实姓名" : "请输入身份证号");
            return;
        }
        mViewModel.addCert(realName, idCard, new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null && vo.isStateOK()) {
                    ToastUtils.showSuccess(_mActivity, "实名认证成功");
                    BindPhoneFragment.refreshUserThenPop(mViewModel, CertificationFragment.this);
                } else if (vo != null) {
                    ToastUtils.show(_mActivity, vo.getMsg());
                }
            }
        });
    }
}
