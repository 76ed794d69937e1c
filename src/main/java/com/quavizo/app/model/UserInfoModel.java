package com.quavizo.app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavizo.app.App;
import com.quavizo.app.core.data.model.community.NewUserCenterVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;

/**
 * Who is signed in, kept in the shared preferences SP_USER_INFO_MODEL, where the token refresh also reads and
 * writes the last tokens.
 */
public class UserInfoModel {

    public static final String SP_USER_INFO_MODEL = "SP_USER_INFO_MODEL";
    private static final String KEY_USER_INFO = "KEY_USER_INFO_MODEL";
    private static final String KEY_ACCESS_TOKEN = "KEY_USER_INFO_MODEL_LAST_LOGIN_ACCESS_TOKEN";
    private static final String KEY_REFRESH_TOKEN = "KEY_USER_INFO_MODEL_LAST_LOGIN_REFRESH_TOKEN";

    private static UserInfoModel instance;

    private final Gson gson = new Gson();
    private UserInfoVo.DataBean userInfo;
    private NewUserCenterVo.DataBean userCenter;

    private UserInfoModel() {
        userInfo = gson.fromJson(preferences().getString(KEY_USER_INFO, null), UserInfoVo.DataBean.class);
    }

    public static synchronized UserInfoModel getInstance() {
        if (instance == null) {
            instance = new UserInfoModel();
        }
        return instance;
    }

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(SP_USER_INFO_MODEL, Context.MODE_PRIVATE);
    }

    public void login(UserInfoVo.DataBean dataBean) {
        userInfo = dataBean;
        preferences().edit()
                .putString(KEY_USER_INFO, gson.toJson(dataBean))
                .putString(KEY_ACCESS_TOKEN, dataBean.getAccess_token())
                .putString(KEY_REFRESH_TOKEN, dataBean.getRefresh_token())
                .apply();
    }

    public void logout() {
        userInfo = null;
        preferences().edit().clear().apply();
    }

    public boolean isLogined() {
        return userInfo != null;
    }

    public UserInfoVo.DataBean getUserInfo() {
        return userInfo;
    }

    public int getUID() {
        return userInfo == null ? 0 : userInfo.getUid();
    }

    /** Whether {@code uid} is the signed-in user. */
    public boolean checkLoginUser(int uid) {
        return userInfo != null && userInfo.getUid() == uid;
    }

    /**
     * The forum profile the community pages last loaded (its worn and shown badges, which the badge pages change);
     * kept in memory only.
     */
    public NewUserCenterVo.DataBean getUserCenter() {
        return userCenter;
    }

    public void setUserCenter(NewUserCenterVo.DataBean userCenter) {
        this.userCenter = userCenter;
    }

    /** Whether the signed-in user has given a real-name identity. */
    public boolean isSetCertification() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId_card());
    }
}
