package com.quavizo.app.network;

import com.quavizo.app.App;
import com.quavizo.app.model.UserInfoModel;

import java.util.Map;
import java.util.TreeMap;

import device.AppVersionHolder;
import signing.RequestSigner;

/**
 * The parameters every request carries beside its own, and the error texts of a failed request.
 */
public class RequestParams {

    public enum ApiErrorCode {
        BAD_SERVER("服务器异常，请稍后重试");

        private final String errorMessage;

        ApiErrorCode(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * Adds the client, channel and version fields, and the signed-in user's uid and token where the caller gave none.
     */
    public static void addCommonParams(Map<String, String> params) {
        params.put("client_type", "1");
        params.put("tgid", RequestSigner.getTgid());
        params.put("oldtgid", RequestSigner.getOldTgid());
        params.put("vc", "1");
        params.put("version", String.valueOf(AppVersionHolder.getVersionCode(App.getInstance())));
        UserInfoModel user = UserInfoModel.getInstance();
        if (user.isLogined()) {
            params.putIfAbsent("uid", String.valueOf(user.getUserInfo().getUid()));
            params.putIfAbsent("token", user.getUserInfo().getToken() == null ? "" : user.getUserInfo().getToken());
        }
    }

    /** The parameters as a query string, in name order. */
    public static String toParamString(Map<String, String> params) {
        return RequestSigner.buildQueryString(new TreeMap<>(params));
    }
}
