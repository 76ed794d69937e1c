/*
 * Wraps a PopupWindow built from a Builder, which collects the content view, the size (wrap
 * content by default), focus, outside touch and a dim amount. It has two separate background
 * effects. A dim amount above 0 sets FLAG_DIM_BEHIND on the popup's own window right after each
 * show. setBackgroundAlpha fades the host activity's window, and the dismiss listener sets it back
 * to 1. Showing must go through this class's show methods for the dim to apply; calling show on
 * the PopupWindow from getPopupWindow skips it.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with a Builder; it can dim what lies behind it and fade the host activity.
 */
public class PopupDialog {

    private final Context context;
    private final PopupWindow popupWindow;
    private final float dimAmount;
    /**
     * True only while an alpha other than 1 has been set. Dismissing then restores 1 and clears
     * the flag, so a popup that never changed the alpha leaves the activity's alpha alone.
     */
    private boolean backgroundAlphaChanged;

    private PopupDialog(Builder builder) {
        this.context = builder.context;
        this.dimAmount = builder.dimAmount;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A background is needed for touches outside to reach the popup and close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (backgroundAlphaChanged) {
                    applyBackgroundAlpha(1f);
                    backgroundAlphaChanged = false;
                }
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        // Dimming runs after showing because the popup's window and its layout params exist only
        // once it is shown; before that, isShowing is false and dimBehind does nothing.
        dimBehind();
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        dimBehind();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** Sets the alpha of the host activity's window; it goes back to 1 when the popup is dismissed. */
    public void setBackgroundAlpha(float alpha) {
        // For example, 0.5f sets the flag and fades the activity to half, and the next dismiss
        // brings it back to 1. Passing 1f clears the flag, so the dismiss listener leaves the
        // alpha as it is.
        backgroundAlphaChanged = alpha != 1f;
        applyBackgroundAlpha(alpha);
    }

    private void applyBackgroundAlpha(float alpha) {
        // Only an Activity has a window to fade; with any other context the call does nothing,
        // including the restore on dismiss.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private void dimBehind() {
        // The Builder's default dim amount is 0, so dimming is off unless setDimAmount gave a
        // positive value.
        if (dimAmount <= 0f || !popupWindow.isShowing()) {
            return;
        }
        // The content view's root is the top view of the popup's own window. Its layout params are
        // that window's WindowManager.LayoutParams, which the check below requires before changing
        // them.
        View root = popupWindow.getContentView().getRootView();
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (!(layoutParams instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) layoutParams;
        // OR keeps the window's existing flags. updateViewLayout applies the changed params to the
        // window already on screen.
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = dimAmount;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(root, params);
    }

    /** Collects the popup's content, size and touch behaviour. */
    public static class Builder {

        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable;
        private boolean outsideTouchable;
        private float dimAmount;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /** Dims what lies behind the popup by this amount (0 to 1) while it shows. */
        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public PopupDialog create() {
            return new PopupDialog(this);
        }
    }
}
