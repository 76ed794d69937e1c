package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display helpers: dp and px conversion, screen density, screen width and status-bar height.
 */
public class DisplayUtils {

    /**
     * Converts a length in dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    /**
     * Converts a length in pixels to whole dp, rounded to the nearest dp.
     */
    public static int px2dp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    /**
     * The logical density of the display (1.0 on a 160 dpi screen).
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * The width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * The height of the system status bar in pixels, or 0 when the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
