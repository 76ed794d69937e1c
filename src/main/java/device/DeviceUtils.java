package device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device facts sent with requests and checked before device-dependent features: Android id, IMEI,
 * build fingerprint and 64-bit support.
 */
public class DeviceUtils {

    /**
     * The device's Settings.Secure.ANDROID_ID, or "" when the system gives none.
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The build fingerprint (brand/product/device:version/id/incremental:type/tags), which tags
     * the device model and its system build.
     */
    public static String getDeviceTag(Context context) {
        return Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
    }

    /**
     * The IMEI (or, before Android 8, the phone's device id), or "" when the app may not read it:
     * no READ_PHONE_STATE permission, no telephony, or Android 10 and later, which keep it from
     * ordinary apps.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return "";
        }
        try {
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony.getImei() : telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Whether the device can run the dual-open plugin, which needs a 64-bit ABI.
     */
    public static boolean isSupported(Context context) {
        return Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
