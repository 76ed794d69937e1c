/*
 * Fills the profile screen from the cached user in UserInfoModel and redraws it through showUser
 * on first build and whenever the user logs in again. Nickname and avatar changes go to the view
 * model with a UserChange callback, which on success asks the view model to read the user again;
 * the avatar file arrives as an ImagePickEvent tagged with PICK_ICON. The phone and real-name rows
 * become links to BindPhoneFragment and CertificationFragment only while the matching data is
 * missing.
 */
package com.quavizo.app.core.view.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import callback.ResultCallback;
import picker.ImagePicker;
import pickresult.ImagePickEvent;
import utils.ToastUtils;

/**
 * The signed-in user's profile, opened from the user page's nickname, settings icon, edit and real-name links: the
 * user's avatar, name, nickname, phone and real-name state as the user page reads them. The nickname and the avatar
 * can be changed; a missing phone leads on to binding one, a missing real name to certification.
 */
public class UserInfoFragment extends BaseFragment<UserViewModel> {

    /**
     * Request code passed to ImagePicker.pick and compared in onImagePicked, so only results of
     * this screen's avatar pick start an upload.
     */
    private static final int PICK_ICON = 0x31;

    private ImageView iconView;
    private TextView usernameView;
    private EditText nicknameInput;
    private TextView mobileView;
    private TextView realNameView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.user_info_title));
        iconView = findViewById(R.id.iv_user_icon);
        usernameView = findViewById(R.id.tv_username);
        nicknameInput = findViewById(R.id.et_nickname);
        mobileView = findViewById(R.id.tv_mobile);
        realNameView = findViewById(R.id.tv_real_name_status);
        // The picked image comes back as an ImagePickEvent rather than a return value; see
        // onImagePicked.
        findViewById(R.id.ll_user_icon).setOnClickListener(v -> ImagePicker.pick(_mActivity, PICK_ICON, true, 1));
        findViewById(R.id.btn_nickname).setOnClickListener(this::onNicknameClick);
        showUser();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        // Redraws from the cached user so the screen shows the account that is now signed in.
        showUser();
    }

    private void showUser() {
        UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
        // With no cached user the views keep whatever they showed before.
        if (user == null) {
            return;
        }
        // An empty icon URL loads the built-in default image instead; the same image is the
        // placeholder while loading and the fallback on error.
        Object icon = TextUtils.isEmpty(user.getUser_icon()) ? R.mipmap.ic_user_login_new_sign : user.getUser_icon();
        Glide.with(_mActivity).load(icon).placeholder(R.mipmap.ic_user_login_new_sign)
                .error(R.mipmap.ic_user_login_new_sign).into(iconView);
        usernameView.setText("用户名：" + user.getUsername());
        nicknameInput.setText(user.getNickname());
        String mobile = user.getMobile();
        // e.g. 13800001111 is longer than 8 characters, so characters 3 to 7, "00001", become
        // ***** and the row reads 手机：138*****111; a number of 8 or fewer characters is shown
        // whole.
        if (TextUtils.isEmpty(mobile)) {
            mobileView.setText("手机：未绑，点击绑定");
            // Opens binding with false and "", as the user page does for a user with no phone.
            mobileView.setOnClickListener(v -> startFragment(BindPhoneFragment.newInstance(false, "")));
        } else {
            // the middle digits hidden, as on the user page
            mobileView.setText("手机：" + (mobile.length() > 8
                    ? mobile.replace(mobile.substring(3, 8), "*****") : mobile));
            // Clearing the listener matters because showUser runs again after re-login, and a
            // handler set while the phone was missing would otherwise stay.
            mobileView.setOnClickListener(null);
        }
        // Counted as certified only when both the real name and the ID card are non-empty; one
        // without the other still offers certification.
        if (TextUtils.isEmpty(user.getReal_name()) || TextUtils.isEmpty(user.getId_card())) {
            realNameView.setText("请尽快实名 >");
            realNameView.setOnClickListener(v -> startFragment(CertificationFragment.newInstance()));
        } else {
            realNameView.setText("已实名");
            // Cleared for the same reason as the phone row's listener.
            realNameView.setOnClickListener(null);
        }
    }

    private void onNicknameClick(View view) {
        // Trimmed so a nickname of only spaces is rejected here and never sent.
        String nickname = nicknameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showWarning(_mActivity, "请输入昵称");
            return;
        }
        mViewModel.changeNickname(nickname, new UserChange("昵称已修改"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagePicked(ImagePickEvent event) {
        // Ignores events from other pick requests and empty selections; only the first path is
        // uploaded.
        if (event.getRequestCode() == PICK_ICON && !event.getPaths().isEmpty()) {
            mViewModel.changeIcon(new File(event.getPaths().get(0)), new UserChange("头像已更换"));
        }
    }

    /** A change to the user's fields: once the server has taken it, the user is read again (/user/info). */
    private class UserChange extends ResultCallback<BaseVo> {

        /**
         * Success message shown for this particular change.
         */
        private final String done;

        UserChange(String done) {
            this.done = done;
        }

        @Override
        public void onSuccess(BaseVo vo) {
            if (vo != null && vo.isStateOK()) {
                ToastUtils.showSuccess(_mActivity, done);
                // The user is read again with no callback of its own, so nothing here redraws from
                // this call directly.
                mViewModel.refreshUserDataWithNotification(null);
            } else if (vo != null) {
                // A null reply shows nothing; a refused change shows the server's message.
                ToastUtils.show(_mActivity, vo.getMsg());
            }
        }
    }
}
