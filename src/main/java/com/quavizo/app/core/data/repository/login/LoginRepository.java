/*
 * Runs the account login flows. Each method puts its inputs in a sorted map, signs them and sends
 * one request. In the login flows, the first response goes through prepareAuth, which stores its
 * auth, token and other values in the fields below and, on an OK state, fetches the user info with
 * them. handleLoginResult then copies those stored values onto the fetched user data, logs the
 * user in through UserInfoModel and reports the login. The two must run in that order for one
 * login, since the second reads what the first wrote; resetPassword and verifyPermit skip this
 * chain and hand the raw response to the callback.
 */
package com.quavizo.app.core.data.repository.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.VerifyEnum;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.rx.ApiObserver;
import com.quavizo.app.report.AllDataReportAgency;
import com.quavizo.app.report.ReportManager;
import com.quavizo.app.report.TouTiaoSdkAgency;

import app.network.ApiClient;
import constants.StateEventKeys;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import callback.ResultCallback;
import scheduler.SchedulerProvider;
import signing.RequestSigner;

import java.util.Map;
import java.util.TreeMap;

import org.reactivestreams.Publisher;

import io.reactivex.functions.Function;

public class LoginRepository extends BaseRepository {

    /**
     * Set by prepareAuth from the first login response, then copied onto the fetched user data by
     * handleLoginResult and by loginByPassword's success handler.
     */
    private String token;
    private String auth;
    /**
     * Stored by prepareAuth and attached to the user data; flows that log in without a password
     * (mobile code, one-key, cancel token) store an empty string here.
     */
    private String password;
    /**
     * Copied from the first response by prepareAuth; handleLoginResult writes it back onto the
     * second response's data.
     */
    private int recallPop;
    /**
     * Kept with refreshToken from the first response, because the user-info response's own values
     * are overwritten with these in handleLoginResult.
     */
    private String accessToken;
    private String refreshToken;
    /**
     * 是否能绑定密码
     */
    private boolean canBindPassword = false;

    /**
     * Starts empty and is set by the identity, mobile code, one-key and cancel-token flows (the
     * last only when extra is empty); loginByUsername and loginByPassword leave it as it was, so
     * handleLoginResult may copy a value from an earlier login.
     */
    private String act = "";

    /**
     * Defaults to 0 and is updated by the same flows that set act, so it can likewise carry over
     * from an earlier login.
     */
    private int elevate;

    /**
     * 解析登录结果，成功时保存用户信息
     */
    private UserInfoVo handleLoginResult(BaseResponseVo responseVo, String userName) {

        // Serialising the generic response to JSON and parsing it back as UserInfoVo turns the
        // loosely typed body into the typed user model, so its data fields can be read and set.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(responseVo);
        UserInfoVo userInfoVo = gson.fromJson(jsonStr, new TypeToken<UserInfoVo>() {
        }.getType());

        // The password is attached whenever data exists, even if the state is not OK, so a failed
        // result passed to a callback may still carry it.
        if (userInfoVo.getData() != null) {
            userInfoVo.getData().setPassword(password);
        }
        userInfoVo.setLoginAccount(userName);
        // Only an OK state with data leads to a login; otherwise the object is returned unchanged
        // apart from password and account.
        if (userInfoVo.isStateOK() && userInfoVo.getData() != null) {
            UserInfoVo.DataBean dataBean = userInfoVo.getData();
            // These values come from the fields stored by prepareAuth for the first response,
            // replacing whatever the user-info response held for the same keys.
            dataBean.setAuth(auth);
            dataBean.setToken(token);
            dataBean.setRecall_pop(recallPop);
            dataBean.setCan_bind_password(canBindPassword);
            dataBean.setAct(act);
            dataBean.setElevate(elevate);
            dataBean.setId_card(userInfoVo.getData().getId_card());
            dataBean.setAccess_token(accessToken);
            dataBean.setRefresh_token(refreshToken);

            // Saves the merged user data as the current user; loginByIdent later reads it back
            // from this model to post the user-info state.
            UserInfoModel.getInstance().login(dataBean);
            // The numeric uid is turned into a string because the report calls take it as text,
            // together with the signer's tgid.
            String uid = String.valueOf(dataBean.getUid());
            ReportManager.getInstance().reportMobileLogin(uid, dataBean.getUsername(), RequestSigner.getTgid());
            AllDataReportAgency.getInstance().reportMobileLogin(dataBean.getUsername(), uid, RequestSigner.getTgid());
            TouTiaoSdkAgency.getInstance().reportLogin();
        }
        // Returned for both outcomes, so callers get a failed login through onSuccess and must
        // check isStateOK themselves.
        return userInfoVo;
    }

    /**
     * 登录成功后用返回的 auth 与 token 获取用户信息，失败时原样返回
     */
    private Publisher<BaseResponseVo> prepareAuth(final BaseResponseVo data, final String password, final ResultCallback callback) {

        // Same JSON round trip as in handleLoginResult, used here only to read the state and the
        // data fields of the first response.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(data);
        UserInfoVo userInfoVo = gson.fromJson(jsonStr, new TypeToken<UserInfoVo>() {
        }.getType());

        // A failed first response is passed downstream as is; onSuccess then hands it to
        // handleLoginResult, which skips the login because its state is not OK.
        if (!userInfoVo.isStateOK()) {
            return Flowable.just(data);
        }

        // Storing these on the repository is how they reach handleLoginResult, which runs later on
        // the main thread and has only the second response to read.
        this.password = password;
        // A TreeMap keeps keys in sorted order, so the signed parameters are always built as auth,
        // token, uid whatever order they are put in.
        Map<String, String> params = new TreeMap<>();
        auth = userInfoVo.getData().getAuth();
        params.put("auth", auth);
        token = userInfoVo.getData().getToken();
        recallPop = userInfoVo.getData().getRecall_pop();
        accessToken = userInfoVo.getData().getAccess_token();
        refreshToken = userInfoVo.getData().getRefresh_token();
        params.put("uid", String.valueOf(userInfoVo.getData().getUid()));
        params.put("token", token);

        // signParams, inherited from BaseRepository, turns the map into the single signed string
        // the API methods take.
        String result = signParams(params);

        // A service is rebuilt for a fixed base address instead of using the inherited apiService,
        // so this request goes to that host.
        ApiService tempApiService = ApiClient.getInstance().rebuildService("https://api.app.example/", ApiService.class);
        // The flatMap in each caller subscribes to this publisher, so the user-info response
        // replaces the first response in the chain.
        return tempApiService.getUserInfo(result);
    }

    /**
     * 设置密码后重新获取用户信息
     */
    public void loginByPassword(final String password, ResultCallback callback) {

        // The only field sent is the new password; the account is not named in the request.
        Map<String, String> map = new TreeMap<>();
        map.put("password", password);
        final String params = signParams(map);

        // Network calls are subscribed on the provider's IO scheduler, prepareAuth runs on an IO
        // thread, and the observer's methods run on the Android main thread.
        addDisposable(apiService.getAuthInitPassword(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseVo, Publisher<BaseResponseVo>>() {
                    @Override
                    public Publisher<BaseResponseVo> apply(BaseResponseVo data) throws Exception {
                        // Passing the password through makes prepareAuth store it, so the later
                        // success step can attach it to the user data.
                        return prepareAuth(data, password, callback);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // Unlike the other logins this does not call handleLoginResult: it copies
                        // only auth and token from the fields and makes no login reports.
                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data);
                        UserInfoVo userInfoVo = gson.fromJson(jsonStr, new TypeToken<UserInfoVo>() {
                        }.getType());
                        if (userInfoVo.getData() != null) {
                            userInfoVo.getData().setPassword(password);
                        }
                        userInfoVo.setLoginAccount(userInfoVo.getLoginAccount());
                        if (userInfoVo.isStateOK() && userInfoVo.getData() != null) {
                            UserInfoVo.DataBean dataBean = userInfoVo.getData();
                            dataBean.setAuth(auth);
                            dataBean.setToken(token);
                            // recall_pop is taken from this response itself, not from the value
                            // prepareAuth stored from the first response.
                            dataBean.setRecall_pop(userInfoVo.getData().getRecall_pop());
                            // Binding a password is switched off because a password has just been
                            // set.
                            dataBean.setCan_bind_password(false);

                            UserInfoModel.getInstance().login(dataBean);
                        }
                        // The callback is optional; a null callback means the result is stored but
                        // nobody is told.
                        if (callback != null) {
                            callback.onSuccess(userInfoVo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                }.bindCallback(callback)));
    }


    /**
     * 使用 cancel_token 登录
     *
     * @param extra 为空时记录返回的绑定密码、act 与 elevate 状态
     */
    public void loginByCancelToken(int uid, String cancelToken, final String extra, final ResultCallback callback) {
        // uid is sent as text together with the cancel token; TreeMap order gives cancel_token
        // before uid.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", String.valueOf(uid));
        map.put("cancel_token", cancelToken);
        final String params = signParams(map);
        addDisposable(apiService.authCancelLoginOff(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseVo, Publisher<BaseResponseVo>>() {
                    @Override
                    public Publisher<BaseResponseVo> apply(BaseResponseVo data) throws Exception {
                        // With an empty extra the bind-password flag, act and elevate are read
                        // from this first response; otherwise the values left by an earlier login
                        // stay in the fields.
                        if (TextUtils.isEmpty(extra)) {
                            Gson gson = new Gson();
                            String jsonStr = gson.toJson(data);
                            UserInfoVo userInfoVo = gson.fromJson(jsonStr, new TypeToken<UserInfoVo>() {
                            }.getType());
                            if (userInfoVo != null && userInfoVo.getData() != null) {
                                canBindPassword = userInfoVo.getData().isCan_bind_password();
                                act = userInfoVo.getData().getAct();
                                elevate = userInfoVo.getData().getElevate();
                            }
                        }
                        // An empty password is stored, since this flow logs in without one.
                        return prepareAuth(data, "", callback);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // The login account is set to an empty string because this flow has no
                        // account name to record.
                        UserInfoVo userInfoVo = handleLoginResult(data, "");
                        if (callback != null) {
                            callback.onSuccess(userInfoVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * 用户身份与密码登录
     */
    public void loginByIdent(final String user_ident, final String password, String act, final ResultCallback callback) {
        // The keys are sorted by the TreeMap before signing: act (if present), password,
        // user_ident.
        Map<String, String> map = new TreeMap<>();
        map.put("user_ident", user_ident);
        map.put("password", password);
        // act is sent only when non-empty; null and "" both leave it out.
        if (!TextUtils.isEmpty(act)) {
            map.put("act", act);
        }

        final String params = signParams(map);

        ApiService tempApiService = ApiClient.getInstance().rebuildService("https://api.app.example/", ApiService.class);
        addDisposable(tempApiService.getAuthPasswordLogin(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseVo, Publisher<BaseResponseVo>>() {
                    @Override
                    public Publisher<BaseResponseVo> apply(BaseResponseVo data) throws Exception {

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data);
                        UserInfoVo userInfoVo = gson.fromJson(jsonStr, new TypeToken<UserInfoVo>() {
                        }.getType());
                        // Only act and elevate are stored here; canBindPassword keeps whatever an
                        // earlier login left in it.
                        if (userInfoVo != null && userInfoVo.getData() != null) {
                            LoginRepository.this.act = userInfoVo.getData().getAct();
                            elevate = userInfoVo.getData().getElevate();
                        }

                        // The password given by the caller is stored by prepareAuth and later
                        // attached to the user data.
                        return prepareAuth(data, password, callback);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // The identity string is recorded as the login account.
                        UserInfoVo userInfoVo = handleLoginResult(data, user_ident);
                        if (callback != null) {
                            callback.onSuccess(userInfoVo);
                        }

                        // Posted after the callback, with whatever UserInfoModel holds; after a
                        // failed login that is the user stored before, if any.
                        postState(StateEventKeys.USER_INFO, UserInfoModel.getInstance().getUserInfo());
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                })
                .bindCallback(callback));
    }

    /**
     * 手机号验证码登录
     */
    public void loginByMobileCode(final String mobile, String code, String act, final ResultCallback callback) {
        // Sorted keys for signing: act (if present), code, mobile.
        Map<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        if (!TextUtils.isEmpty(act)) {
            map.put("act", act);
        }
        final String params = signParams(map);
        addDisposable(apiService.getSmsLoginOrRegister(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseVo, Publisher<BaseResponseVo>>() {
                    @Override
                    public Publisher<BaseResponseVo> apply(BaseResponseVo data) throws Exception {

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data);
                        UserInfoVo userInfoVo = gson.fromJson(jsonStr, new TypeToken<UserInfoVo>() {
                        }.getType());
                        if (userInfoVo != null && userInfoVo.getData() != null) {
                            // The bind-password flag is read here because a code login has no
                            // password, and handleLoginResult copies it onto the user data.
                            canBindPassword = userInfoVo.getData().isCan_bind_password();
                            LoginRepository.this.act = userInfoVo.getData().getAct();
                            elevate = userInfoVo.getData().getElevate();
                        }
                        // Empty password, as this flow never takes one.
                        return prepareAuth(data, "", callback);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // The mobile number becomes the recorded login account.
                        UserInfoVo userInfoVo = handleLoginResult(data, mobile);
                        if (callback != null) {
                            callback.onSuccess(userInfoVo);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * 一键登录
     *
     * @param oneKeyToken 一键登录token
     */
    public void loginByOneKey(final String oneKeyToken, String act, final ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // Sorted keys for signing: act (if present), one_key_token.
        map.put("one_key_token", oneKeyToken);
        if (!TextUtils.isEmpty(act)) {
            map.put("act", act);
        }
        final String params = signParams(map);
        addDisposable(apiService.thirdPartyLogin(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseVo, Publisher<BaseResponseVo>>() {
                    @Override
                    public Publisher<BaseResponseVo> apply(BaseResponseVo data) throws Exception {

                        Gson gson = new Gson();
                        String jsonStr = gson.toJson(data);
                        UserInfoVo userInfoVo = gson.fromJson(jsonStr, new TypeToken<UserInfoVo>() {
                        }.getType());
                        // Same bookkeeping as the mobile-code flow: bind-password flag, act and
                        // elevate are kept for handleLoginResult.
                        if (userInfoVo != null && userInfoVo.getData() != null) {
                            canBindPassword = userInfoVo.getData().isCan_bind_password();
                            LoginRepository.this.act = userInfoVo.getData().getAct();
                            elevate = userInfoVo.getData().getElevate();
                        }
                        // Empty password, because the one-key token replaces it.
                        return prepareAuth(data, "", callback);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // No account name is known in this flow, so an empty string is recorded.
                        UserInfoVo userInfoVo = handleLoginResult(data, "");
                        if (callback != null) {
                            callback.onSuccess(userInfoVo);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * 重置密码
     */
    public void resetPassword(String mobile, String code, String password, final ResultCallback callback) {
        // Mobile, code and new password are signed together; the TreeMap orders them as code,
        // mobile, password.
        Map<String, String> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        final String params = signParams(map);

        ApiService tempApiService = ApiClient.getInstance().rebuildService("https://api.app.example/", ApiService.class);
        // A single request with no flatMap: no user info is fetched, no fields change and nobody
        // is logged in; the raw response goes to the callback.
        addDisposable(tempApiService.getAuthModifyPassword(params)
                .subscribeOn(SchedulerProvider.io())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * 用户名密码登录
     */
    public void loginByUsername(final String username, final String password, final ResultCallback callback) {
        // Sorted keys for signing: password, username.
        Map<String, String> map = new TreeMap<>();
        map.put("username", username);
        map.put("password", password);
        final String params = signParams(map);
        ApiService tempApiService = ApiClient.getInstance().rebuildService("https://api.app.example/", ApiService.class);
        // This request's response feeds prepareAuth in the same way as the other logins, on a
        // service rebuilt for the fixed base address.
        addDisposable(tempApiService.getAuthUsernameRegister(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponseVo, Publisher<BaseResponseVo>>() {
                    @Override
                    public Publisher<BaseResponseVo> apply(BaseResponseVo data) throws Exception {
                        // The caller's password is stored by prepareAuth so handleLoginResult can
                        // attach it.
                        return prepareAuth(data, password, callback);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // The username becomes the recorded login account.
                        UserInfoVo userInfoVo = handleLoginResult(data, username);
                        if (callback != null) {
                            callback.onSuccess(userInfoVo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                }.bindCallback(callback)));
    }

    /**
     * 按手机号或证件方式验证
     *
     * @param type     验证类型（枚举）
     * @param value    验证值
     * @param uid      用户id
     * @param permit   授权码
     * @param callback 回调
     */
    public void verifyPermit(VerifyEnum type, String value, String uid, String permit, final ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // The enum picks the mode sent with the request: PHONE gives mobile and CERT gives cert; a
        // constant other than these two adds no mode key.
        switch (type) {
            case PHONE:
                map.put("mode", "mobile");
                break;
            case CERT:
                map.put("mode", "cert");
                break;
        }
        // value, uid and permit are sent as given, and the TreeMap orders all keys before signing.
        map.put("value", value);
        map.put("uid", uid);
        map.put("permit", permit);
        final String params = signParams(map);

        // One request with no login step: no fields change and the raw response goes straight to
        // the callback.
        addDisposable(apiService.getTrustVerify(params)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiObserver<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // The callback gets the untyped response, so it must read the state and
                        // data itself.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                }.bindCallback(callback)));
    }
}
