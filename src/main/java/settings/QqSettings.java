package settings;

import android.content.pm.PackageManager;

import com.quavizo.app.App;

/**
 * Whether a QQ chat can be opened on this device: a QQ client (QQ, QQ Lite or TIM) is installed.
 */
public class QqSettings {

    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.qqlite", "com.tencent.tim"};

    public static boolean canOpenQqChat() {
        PackageManager packageManager = App.getInstance().getPackageManager();
        for (String packageName : QQ_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: try the next client
            }
        }
        return false;
    }
}
