package config;

import com.quavizo.app.App;

import s9.ApkInstaller;

/**
 * The pay channels the app offers: Alipay always, WeChat Pay only where the WeChat app is installed to pay in.
 */
public class PayConfig {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private PayConfig() {
    }

    /** Whether WeChat Pay is offered: the WeChat app is on the device. */
    public static boolean isWechatPayEnabled() {
        return ApkInstaller.isInstalled(App.getInstance(), WECHAT_PACKAGE);
    }
}
