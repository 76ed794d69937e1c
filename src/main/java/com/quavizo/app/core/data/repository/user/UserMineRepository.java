package com.quavizo.app.core.data.repository.user;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.message.RedTipVo;
import com.quavizo.app.core.data.model.user.IndexConfigVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;
import com.quavizo.app.core.data.model.welfare.MyCouponStatVo;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The user page's own data: the message red dot, the app's configuration and the counts of the user's cards and
 * coupons; and the signed-in user's own fields changed: nickname, avatar, phone and real name. The parameter keys
 * of those routes are this project's own.
 */
public class UserMineRepository extends BaseRepository {

    /**
     * How many messages came after the newest ones seen (/message/red_tip): {@code interaction} and {@code message}
     * are the ids of the newest interaction and system messages the user has seen.
     */
    public void getRedTip(String interaction, String message, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("interaction_max", interaction);
        params.put("message_max", message);
        send(apiService.getMessageTip(signParams(params)), params, RedTipVo.class, callback);
    }

    /** The app's configuration (/index/config). */
    public void indexConfig(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getIndexStartConfig(signParams(params)), params, IndexConfigVo.class, callback);
    }

    /** The counts of the signed-in user's cards and coupons (/user_assets/user_combine_stat). */
    public void userCombineStat(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getUserAssetsUserCombineStat(signParams(params)), params, MyCouponStatVo.class, callback);
    }

    /** Changes the signed-in user's nickname (/user/change_nickname). */
    public void changeNickname(String nickname, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("nickname", nickname);
        send(apiService.changeUserNickname(signParams(params)), params, BaseVo.class, callback);
    }

    /** Sends {@code picture} as the signed-in user's new avatar (/user/change_icon, the form part "file"). */
    public void changeIcon(File picture, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        RequestBody data = RequestBody.create(MediaType.parse("text/plain"), signParams(params));
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", picture.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), picture));
        send(apiService.changeUserIcon(data, Collections.singletonList(file)), params, BaseVo.class, callback);
    }

    /** Asks for a verification code texted to {@code mobile} (/user/get_code). */
    public void getBindCode(String mobile, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        send(apiService.getUserCode(signParams(params)), params, VerificationCodeVo.class, callback);
    }

    /** Binds {@code mobile} to the signed-in user with the code texted to it (/user/bind_mobile). */
    public void bindMobile(String mobile, String code, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        send(apiService.getBindMobile(signParams(params)), params, BaseVo.class, callback);
    }

    /** Gives the signed-in user's real name and identity card number (/user/cert_add). */
    public void addCert(String realName, String idCard, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("real_name", realName);
        params.put("id_card", idCard);
        send(apiService.addUserCert(signParams(params)), params, BaseVo.class, callback);
    }
}
