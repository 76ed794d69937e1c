/*
 * Sends API calls as one POST to ApiUrls.getApiUrl, with all parameters packed into a single
 * encrypted "data" field. request delegates to requestWithFiles, which calls buildParams, adds any
 * files as extra fields and executes with a callback from the ResponseHandler. buildParams adds
 * client, user and version fields to the caller's map, plus device identifiers when a consent flag
 * is stored. It then signs the map, URL-encodes each value, joins the pairs into a query string,
 * encrypts that and URL-encodes the result. Device values are cached on App's DeviceInfoCache and
 * looked up only while unset.
 */
package com.quavizo.app.audit.data.repository;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quavizo.app.App;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.DeviceInfoCache;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.utils.DeviceIdUtils;

import api.ApiUrls;

import signing.CryptoUtils;
import signing.RequestSigner;

import com.orhanobut.logger.Logger;

import session.UserSessionManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kd.SpHelper;

import callback.ResultCallback;

import device.AppVersionHolder;
import device.DeviceUtils;

public class SignedApiRepository extends BaseRepository {
    /**
     * Keys listed here make isPublicApi return false, so buildParams leaves out uid, username and
     * token for them.
     */
    protected String[] publicApis = new String[]{
            // 不需要登陆的接口
            "get_code",
            "get_userinfo"
    };
    @Override
    public void request(Map<String, String> baseParams, ResultCallback callback, ResponseHandler responseHandler) {
        // Null files means only the data field is posted.
        requestWithFiles(baseParams,null,callback,responseHandler);
    }

    @Override
    public void requestWithFiles(Map<String, String> baseParams, Map<String, File> filesMap, ResultCallback callback, ResponseHandler responseHandler) {
        String params = buildParams(baseParams);

        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getApiUrl())
                .params("data", params);
        if (filesMap != null) {
            Set<String> fileKeys = filesMap.keySet();
            for (String fileKey : fileKeys) {
                // Files are sent under their map keys beside the data field, so they are outside
                // the signature and the encryption.
                postRequest.params(fileKey, filesMap.get(fileKey));
            }
        }
        postRequest.execute(responseHandler.createCallback(callback));
    }


    @Override
    protected String buildParams(Map<String, String> baseParams) {
        // A missing map becomes a sorted TreeMap. A map supplied by the caller is filled in place,
        // so the caller sees the added keys afterwards.
        if (baseParams == null) {
            baseParams = new TreeMap<>();
        }
        baseParams.put("client_type", "1");
        // The api key read here decides below whether user fields are added.
        String apiKey = baseParams.get("api");
        baseParams.put("oldtgid", RequestSigner.getOldTgid());
        baseParams.put("tgid", RequestSigner.getTgid());
        baseParams.put("vc", "1");
        //非公共api添加用户信息
        LhhUserInfoVo.DataBean userInfo = UserSessionManager.getInstance().getUserInfo();
        // User fields are added only when isPublicApi returns true and a session user exists. For
        // example, get_code and get_userinfo never get them, while any other key does.
        if (isPublicApi(apiKey) && userInfo != null) {
            baseParams.put("uid", String.valueOf(userInfo.getUid()));
            baseParams.put("username", String.valueOf(userInfo.getUsername()));
            baseParams.put("token", userInfo.getToken());
        }

        // Falls back to "0" when there is no user or when reading the flag throws.
        try {
            if (userInfo != null) {
                baseParams.put("is_special", String.valueOf(userInfo.getIs_special()));
            } else {
                baseParams.put("is_special", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            baseParams.put("is_special", "0");
        }

        String strVersionCode = String.valueOf(AppVersionHolder.getVersionCode(App.getInstance()));
        baseParams.put("version", strVersionCode);

        SpHelper spHelper = new SpHelper("SP_COMMON_NAME");
        // Device fields are sent only when either consent flag stored under SP_COMMON_NAME is
        // true; otherwise the request carries none of them.
        boolean app_private_yes = spHelper.getBoolean("app_private_yes", false);
        boolean app_audit_private_yes = spHelper.getBoolean("app_audit_private_yes", false);
        if (app_private_yes || app_audit_private_yes) {
            DeviceInfoCache deviceInfoCache = App.getDeviceInfoCache();
            // Each cached value is fetched only while it is null. The lookups run on the first
            // consenting request, and later requests retry only the values that came back null.
            if (deviceInfoCache.getDeviceTag() == null) deviceInfoCache.setDeviceTag(DeviceUtils.getDeviceTag(App.getInstance()));
            if (deviceInfoCache.getImei() == null) deviceInfoCache.setImei(DeviceUtils.getImei(App.getInstance()));
            if (deviceInfoCache.getIp() == null)
                deviceInfoCache.setIp(NetworkUtils.getIPAddress(true));
            if (deviceInfoCache.getAndroidId() == null)
                deviceInfoCache.setAndroidId(DeviceUtils.getAndroidId(App.getInstance()));
            if (deviceInfoCache.getOaid() == null)
                deviceInfoCache.setOaid(AppGlobals.oaid);

            if (deviceInfoCache.getDeviceId() == null)
                deviceInfoCache.setDeviceId(DeviceIdUtils.getDeviceId(App.getInstance()));

            if (deviceInfoCache.getOsVersion() == null)
                deviceInfoCache.setOsVersion(String.valueOf(Build.VERSION.RELEASE));

            if (deviceInfoCache.getSdkVersion() == null)
                deviceInfoCache.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));

            if (deviceInfoCache.getBrand() == null)
                deviceInfoCache.setBrand(String.valueOf(Build.BRAND));

            if (deviceInfoCache.getModel() == null)
                deviceInfoCache.setModel(String.valueOf(Build.MODEL));

            baseParams.put("imei", deviceInfoCache.getImei());
            baseParams.put("ip", deviceInfoCache.getIp());
            baseParams.put("androidid", deviceInfoCache.getAndroidId());
            baseParams.put("oaid", deviceInfoCache.getOaid());
            baseParams.put("device_id", deviceInfoCache.getDeviceId());
            baseParams.put("ts_device_version", deviceInfoCache.getOsVersion());
            baseParams.put("ts_device_version_code", deviceInfoCache.getSdkVersion());
            baseParams.put("ts_device_brand", deviceInfoCache.getBrand());
            baseParams.put("ts_device_model", deviceInfoCache.getModel());
        }

        // The signature is computed over the raw values before URL encoding. It is then added as a
        // parameter, so it is encoded and encrypted with the rest.
        String sign = RequestSigner.createSign(baseParams);
        baseParams.put("sign", sign);

        Set<String> pramsKeySet = baseParams.keySet();
        for (String key : pramsKeySet) {
            String value = baseParams.get(key);
            // Null values, such as a device field that could not be read, are sent as empty
            // strings.
            if (value == null) {
                value = "";
            }
            try {
                value = URLEncoder.encode(value, "UTF-8");
                // put reuses an existing key, so the key set being iterated gains no entries.
                baseParams.put(key, value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String targetParams = RequestSigner.buildQueryString(baseParams);
        // Only key names are logged, not values.
        Logger.d("targetParams keys:" + baseParams.keySet());
        try {
            String encryptStr = URLEncoder.encode(CryptoUtils.encrypt(targetParams), "UTF-8");
            return encryptStr;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The empty string is returned only when UTF-8 is reported as unsupported.
        return "";
    }

    // 返回true时需要附带用户信息
    @Override
    protected boolean isPublicApi(String apiKey) {
        // A null or empty key counts as unlisted and returns true.
        if (TextUtils.isEmpty(apiKey)) {
            return true;
        }
        // Matches exactly and case-sensitively against publicApis; a match returns false.
        for (int i = 0, len = publicApis.length; i < len; i++) {
            if (apiKey.equals(publicApis[i])) {
                return false;
            }
        }
        return true;
    }
}
