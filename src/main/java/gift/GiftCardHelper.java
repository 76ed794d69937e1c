package gift;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quavizo.app.utils.DateUtils;

import utils.ToastUtils;

/**
 * Shows a gift card the user just took or redeemed: its code, with a button that copies it. {@code copyNow} copies
 * it at once as well; {@code source}, when given, says where the card came from.
 */
public class GiftCardHelper {

    private final Fragment fragment;

    public GiftCardHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /** A card taken from a gift pack. */
    public void showReceivedCard(String card, boolean copyNow, String source) {
        show("领取成功", card, copyNow, source);
    }

    /** A card redeemed from the codes other users gave back. */
    public void showRedeemedCard(String card, boolean copyNow, String source) {
        show("淘号成功", card, copyNow, source);
    }

    private void show(String title, String card, boolean copyNow, String source) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        if (copyNow) {
            copy(context, card);
        }
        StringBuilder message = new StringBuilder("礼包码：").append(card);
        if (!TextUtils.isEmpty(source)) {
            message.append("\n").append(source);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("复制", (dialog, which) -> copy(context, card))
                .setNegativeButton("关闭", null)
                .show();
    }

    private static void copy(Context context, String card) {
        if (DateUtils.copyToClipboard(context, card)) {
            ToastUtils.show(context, "已复制礼包码");
        }
    }
}
