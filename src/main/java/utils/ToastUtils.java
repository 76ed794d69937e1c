/*
 * Shows short toasts whose view is a rounded, colored TextView. Every public method funnels into
 * showTinted with one of four ARGB colors, and the overloads without a context use the application
 * instance. The toast is built and shown on the main thread, either at once or posted through one
 * shared main-looper Handler, so callers may use any thread.
 */
package utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.quavizo.app.App;

/**
 * Short toasts: a plain message, or one tinted for success, error or warning.
 */
public class ToastUtils {

    /**
     * Colors are ARGB with alpha in the top byte: 0xCC is about 80% opaque and 0xE6 about 90%.
     */
    private static final int COLOR_NORMAL = 0xCC333333;
    private static final int COLOR_SUCCESS = 0xE62EAD5B;
    private static final int COLOR_ERROR = 0xE6E5484D;
    private static final int COLOR_WARNING = 0xE6F29A1F;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(App.getInstance(), msg);
    }

    public static void show(Context context, String msg) {
        showTinted(context, msg, COLOR_NORMAL);
    }

    public static void showError(String msg) {
        showError(App.getInstance(), msg);
    }

    public static void showError(Context context, String msg) {
        showTinted(context, msg, COLOR_ERROR);
    }

    public static void showSuccess(String msg) {
        showSuccess(App.getInstance(), msg);
    }

    public static void showSuccess(Context context, String msg) {
        showTinted(context, msg, COLOR_SUCCESS);
    }

    public static void showWarning(String msg) {
        showWarning(App.getInstance(), msg);
    }

    public static void showWarning(Context context, String msg) {
        showTinted(context, msg, COLOR_WARNING);
    }

    private static void showTinted(Context context, final String msg, final int color) {
        // A null context falls back to the application. The application context is what the posted
        // Runnable and the toast hold, so neither keeps a reference to an activity.
        final Context appContext = (context != null ? context : App.getInstance()).getApplicationContext();
        // A toast needs a looper thread. On the main thread it is shown directly; from any other
        // thread, building and showing are posted instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(appContext, msg, color).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    makeToast(appContext, msg, color).show();
                }
            });
        }
    }

    private static Toast makeToast(Context context, String msg, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // Padding and corner radius are given in dp and converted by truncation; at density 2.75,
        // for example, 16 dp gives 44 px, 10 dp gives 27 px and the 8 dp corner gives 22 px.
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);

        // The view is a bare TextView, which DataPathTest relies on when it casts the latest
        // toast's view to TextView to read its message.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(textView);
        return toast;
    }
}
