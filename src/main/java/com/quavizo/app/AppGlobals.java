/*
 * Holds process-wide mutable state as public static fields that any class can read and overwrite
 * directly. Nothing here synchronises access, so a value written on one thread has no visibility
 * guarantee on another. Apart from getPackageList, which reads the package database on each call,
 * the class only stores values that other code assigns.
 */
package com.quavizo.app;

import com.quavizo.app.core.data.model.InitMoreVo;
import com.quavizo.app.core.data.model.PackageBean;
import com.quavizo.app.core.data.model.chat.ChatActivityRecommendVo;
import com.quavizo.app.core.data.model.chat.ChatTeamNoticeListVo;

import java.util.ArrayList;
import java.util.List;

import db.PackageDbHelper;

/**
 * App 全局变量
 */
public class AppGlobals {

    /**
     * Starts as an empty string rather than null, so it can be concatenated or compared before any
     * session exists without a null check.
     */
    public static String sessionToken = "";

    public static String baseUrl = "";

    public static List<String> packageList = new ArrayList<>();

    public static List<PackageBean> getPackageList(){
        // Builds a new PackageDbHelper on the application instance each call and returns a fresh
        // query result, so it neither reads nor fills packageList.
        return new PackageDbHelper(App.getInstance()).queryAll();
    }

    public static String selectedPackage = null;


    //消息推荐列表
    public static List<ChatActivityRecommendVo.DataBean> recommendList = null;
    //队伍广播
    public static List<ChatTeamNoticeListVo.DataBean> teamNoticeList = null;
    //消息计数
    public static int unreadCount = 0;
    public static String userNickname;
    public static String userAvatar;
    public static boolean isRealName = false;

    public static int pageSize = 1;

    public static int screenWidth;

    public static String appVersion;

    public static int versionCode;

    public static String channelName;
    public static boolean isNotifyEnabled = false;
    public static int screenHeight;
    public static String serverAddress = "";
    public static String deviceId;
    public static boolean loginState;

    public static int currentPage = 1;
    public static int totalPages = 1;

    public static boolean debugMode;
    public static String imageDomain = "";
    public static InitMoreVo.DoubleEnvVo doubleEnvInfo;
    public static long launchTime = 0L;
    public static int retryCount=0;
    // Whether the cloud-game engine has been prepared and initialised in this process.
    public static boolean veGameEnginePrepared;
    public static String userPhone;
    public static String lastToken;
    public static String imei;
    // The device's advertising id (OAID); no code here reads one from the device, so it stays null.
    public static String oaid;
}
