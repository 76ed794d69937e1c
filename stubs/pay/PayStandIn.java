/*
 * Stand-in for the pay channels Alipay and WeChat Pay (billing services, not rebuilt): it takes an order and answers
 * that it was not paid, after telling the user that paying isn't available here. No key, date or setting makes it
 * pay; only a test's own call to setPaidForTests(true) makes it answer paid.
 */
package pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class PayStandIn {

    /** Hears an order's outcome, with the scene the order was given ({@code payType}) and whether it was paid. */
    public interface Callback {
        void onResult(int payType, boolean paid);
    }

    private static boolean paidForTests;

    private PayStandIn() {
    }

    /** For tests only: whether {@link #pay} answers paid (false, the default: never paid). */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /**
     * Pays the order {@code orderNo} of {@code amount} yuan through {@code channel} (1 Alipay, 2 WeChat) for the
     * scene {@code payType}; the outcome comes to {@code callback} on the main thread, as the channels answer
     * after the user has left their pages.
     */
    public static void pay(Context context, int channel, int payType, String orderNo, float amount, Callback callback) {
        boolean paid = paidForTests;
        if (!paid) {
            String name = channel == 2 ? "微信支付" : "支付宝";
            Toast.makeText(context, name + "在此版本中不可用，订单 " + orderNo + "（¥" + amount + "）未支付", Toast.LENGTH_LONG).show();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(payType, paid));
    }
}
