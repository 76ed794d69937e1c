/*
 * Adds the configured extra headers and a bearer token to every request. It then checks small,
 * non-download responses for a JSON "state" of "expired". On expiry it refreshes the token with a
 * separate signed POST, stores the new tokens through SpHelper and resends the request with
 * rebuilt headers. When the refresh yields no token, it logs the user out of IM and of
 * UserInfoModel and posts a USER_INFO state event with null data. The refreshing flag, read and
 * written under the instance lock, makes other expired responses that arrive within 10 seconds of
 * a refresh resend the request instead of refreshing again; a main-looper handler clears the flag.
 * When NetLog.enabled is set, each checked request's URL and response body are appended to
 * NetLog.logs.
 */
package app.network;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.network.RequestParams;

import signing.CryptoUtils;
import signing.RequestSigner;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONObject;

import constants.StateEventKeys;
import kd.SpHelper;

import org.greenrobot.eventbus.EventBus;

public class AuthRefreshInterceptor implements Interceptor {
    /**
     * Set inside the synchronized block when a refresh starts, and cleared by clearRefreshing on
     * the main thread 10 seconds later.
     */
    private boolean refreshing = false;
    private Application application;

    public AuthRefreshInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String body;
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Headers are added to every request, including downloads and large responses that skip
        // the expiry check.
        addHeaders(builder);
        Response response = chain.proceed(builder.build());
        // The check runs only when the URL has no "download" and the body is at most 1,048,576
        // bytes. A body of unknown length reports -1, so it passes this check and is inspected
        // too.
        if (!request.url().toString().contains("download") && response.body().contentLength() <= 1024*1024) {
            // isTokenExpired reads from a copy of the buffered body, so the body can still be read
            // afterwards.
            if (isTokenExpired(response)) {
                // Refreshes run one at a time. A thread that waited here while another refreshed
                // finds refreshing set and only resends.
                synchronized (this) {
                    // A refresh already ran within the last 10 seconds: resend the request with its
                    // headers rebuilt from the stored token, without refreshing again.
                    if (this.refreshing) {
                        Request.Builder resendBuilder = request.newBuilder();
                        addHeaders(resendBuilder);
                        // The rebuilt headers carry whatever access token the earlier refresh
                        // stored.
                        return chain.proceed(resendBuilder.build());
                    }
                    this.refreshing = true;
                    
                    // This is a blocking network call made while holding the lock, so other
                    // expired requests wait until it finishes.
                    final String newToken = refreshToken();
                    
                    // refreshToken returns "" on every failure path, so an empty result means the
                    // refresh failed.
                    if (newToken != null && !newToken.isEmpty()) {
                        // Releases the expired response before the same chain proceeds a second
                        // time.
                        response.close();
                        Request.Builder resendBuilder = request.newBuilder();
                        addHeaders(resendBuilder);
                        response = chain.proceed(resendBuilder.build());
                    } else {
                        // The refresh failed, so the user's session is ended.
                        if (IMKitClient.hasInit() && IMKitClient.hasLogin()) {
                            IMKitClient.logoutIM(new LoginCallback<Void>() {
                                @Override
                                public void onSuccess(@Nullable Void aVoid) {
                                    Log.e("IMKitClient", "logoutIM: onSuccess");
                                }

                                @Override
                                public void onError(int code, @NonNull String message) {
                                    Log.e("IMKitClient", "logoutIM: onError " + message);
                                }
                            });
                        }
                        UserInfoModel.getInstance().logout();
                        EventBus.getDefault().post(new BaseRepository.StateEvent(StateEventKeys.USER_INFO, null));
                    }
                }
                // This is scheduled after every expired response, even when the refresh failed or
                // the request was only resent. Because the earliest posted task runs first, an
                // expiry at 0 s and another at 3 s clear the flag at 10 s.
                new Handler(Looper.getMainLooper()).postDelayed(() -> clearRefreshing(),  10000L);
            }

            // Copies the whole body without consuming it, so the caller can still read the
            // response. The copy is made even when logging is off.
            body = response.peekBody(Long.MAX_VALUE).string();
            if (NetLog.enabled) {
                StringBuilder urlLine = new StringBuilder();
                urlLine.append(formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS - "));
                urlLine.append("请求URL：");

                urlLine.append(request.url());
                NetLog.logs.add(urlLine.toString());
                StringBuilder resultLine = new StringBuilder();
                resultLine.append(formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS - "));
                resultLine.append("请求结果：");
                resultLine.append(body);
                NetLog.logs.add(resultLine.toString());
            }
            return response;
        } else {
            return response;
        }
    }


    /**
     * Each comma-separated entry is split on "|". For "A|1,B", this adds header A with value 1 and
     * header B with an empty value. An entry such as "C|2|3" uses only the first two parts, giving
     * C with value 2.
     */
    private void addHeaders(Request.Builder builder) {
        if (!TextUtils.isEmpty(ExtraHeaders.headers)) {
            String[] entries = ExtraHeaders.headers.split(",");
            int i = 0;
            while (i < entries.length) {
                String[] nameValue = entries[i].split("\\|");
                if (nameValue.length >= 2) {
                    builder.addHeader(nameValue[0], nameValue[1]);
                } else if (nameValue.length == 1) {
                    builder.addHeader(nameValue[0], "");
                }
                i++;
            }
        }
        // The token is read from storage on every call, so a resend after a refresh picks up the
        // newly stored token.
        String accessToken = new SpHelper(this.application, "SP_USER_INFO_MODEL").getString("KEY_USER_INFO_MODEL_LAST_LOGIN_ACCESS_TOKEN");
        // The bearer header is sent only when a token exists and the user model reports a login.
        if (!TextUtils.isEmpty(accessToken)
                && UserInfoModel.getInstance().isLogined()) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        }
    }


    /**
     * A new formatter is made on each call, so no formatter is shared between threads. It uses the
     * device's default time zone.
     */
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
    /**
     * synchronized so that this write from the main thread is ordered with the locked block in
     * intercept.
     */
    private synchronized void clearRefreshing() {
        this.refreshing = false;
    }


    /**
     * Only successful responses with a body are checked. The whole body is loaded into the buffer
     * and a clone is read, which leaves the buffer intact. If the content type is missing, the
     * JSON cannot be parsed or there is no "state" key, the exception is caught and the result is
     * false.
     */
    private boolean isTokenExpired(Response response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                ResponseBody body = response.body();
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE);
                // Uses UTF-8 when the content type names no charset.
                String peekSource = source.buffer().clone().readString(body.contentType().charset(StandardCharsets.UTF_8));
                String state = "expired";
                if (!TextUtils.isEmpty(state) && state.equals(new JSONObject(peekSource).getString("state"))) {
                    return true;
                }
            } catch (Exception unused) {
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the new access token, or "" when no refresh token is stored, the HTTP call fails,
     * the state is not "ok" or any exception is thrown. Only tokens that are not empty are written
     * back to storage.
     */
    private String refreshToken() {
        SpHelper spStore = new SpHelper(this.application, "SP_USER_INFO_MODEL");
        String  lastRefreshToken = spStore.getString("KEY_USER_INFO_MODEL_LAST_LOGIN_REFRESH_TOKEN");

        if (lastRefreshToken.isEmpty()) {
            return "";
        }
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("refresh_token", lastRefreshToken);
            
            String postParam = "";
            if (params.size() > 0) {
                // This unsigned parameter string is kept only if the encoding below throws. UTF-8
                // is always supported, so the encrypted value normally replaces it.
                postParam = RequestParams.toParamString(params);
                Log.d(getClass().getSimpleName(), "URL: " + "https://api.service.example/auth/refresh_token");
                // Signing sees the params only after addCommonParams has run on them.
                RequestParams.addCommonParams(params);
                try {
                    postParam = URLEncoder.encode(CryptoUtils.encrypt(RequestSigner.sign(params)), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            Log.d(getClass().getSimpleName(), "URL: " + "https://api.service.example/auth/refresh_token");
            // The server receives the whole payload as a single form field named "data".
            FormBody body = new FormBody.Builder().add("data", postParam).build();
            Request request;
            String modelAccesstoken = spStore.getString("KEY_USER_INFO_MODEL_LAST_LOGIN_ACCESS_TOKEN");
            // Uses the same rule as addHeaders: the stored access token is attached only when it
            // is not empty and the user is logged in.
            if(!TextUtils.isEmpty(modelAccesstoken) && UserInfoModel.getInstance().isLogined()) {
                request = new Request.Builder()
                        .url("https://api.service.example/auth/refresh_token")
                        .post(body)
                        .addHeader("Authorization", "Bearer " + modelAccesstoken)
                        .build();
            }else {
                request = new Request.Builder()
                        .url("https://api.service.example/auth/refresh_token")
                        .post(body)
                        .build();
            }



            // This separate client has only ServerAddress, so the refresh request does not pass
            // through this interceptor and cannot start another refresh. It also uses OkHttp's
            // default timeouts instead of the 10-second ones set in ApiClient.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerAddress()).build();
            Response response = client.newCall(request).execute();

            if (response.isSuccessful() && response.body() != null) {
                String responseStr = response.body().string();
                Log.d(getClass().getSimpleName(), "URL: " + "https://api.service.example/auth/refresh_token" + ", response received");
                JSONObject json = new JSONObject(responseStr);
                String okString = "ok";
                JSONObject dataResult;
                // Only a "state" of "ok" counts as a successful refresh. Any other state falls
                // through and the method returns "".
                if (okString.equals(json.getString("state"))) {
                    dataResult = json.getJSONObject("data");
                    final String access_token = dataResult.getString("access_token");
                    final String refresh_token = dataResult.getString("refresh_token");
                    if (!TextUtils.isEmpty(access_token)) {
                        spStore.putString("KEY_USER_INFO_MODEL_LAST_LOGIN_ACCESS_TOKEN",access_token);
                    }
                    if (!TextUtils.isEmpty(refresh_token)) {
                        spStore.putString("KEY_USER_INFO_MODEL_LAST_LOGIN_REFRESH_TOKEN",refresh_token);
                    }
                    // If the server sends an empty access_token, this returns "", which intercept
                    // treats as a failed refresh.
                    return access_token;
                }
            }
            // Reached only on failure; on success, string() has already consumed and closed the
            // body.
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }




}
