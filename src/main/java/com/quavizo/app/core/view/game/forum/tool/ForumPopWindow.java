/*
 * Wraps one PopupWindow whose settings come from the nested builder; create hands the builder to
 * the private constructor, which builds the window once. showAsDropDown dims the host by lowering
 * its window alpha. The dismiss listener set in the constructor restores alpha 1, so every
 * dismissal, by code or by an outside touch, undoes the dimming. Dimming needs an Activity
 * context.
 */
package com.quavizo.app.core.view.game.forum.tool;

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
 * A PopupWindow made with a builder (view, size, focus, outside touch, and how dark the screen behind goes: 0 or
 * 1 leave it as it is).
 */
public class ForumPopWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    /**
     * Host window alpha while shown; only values strictly between 0 and 1 dim.
     */
    private final float bgDarkAlpha;

    private ForumPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        bgDarkAlpha = builder.bgDarkAlpha;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // PopupWindow needs a background for outside touches to dismiss it on older platform
        // versions; a transparent one keeps the view's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Restores full opacity on every dismissal, whatever triggered it.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public ForumPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        // For example, 0.5 halves the host's opacity; 0, the builder's default, leaves the window
        // as it is, just like 1.
        if (bgDarkAlpha > 0f && bgDarkAlpha < 1f) {
            setWindowAlpha(bgDarkAlpha);
        }
        return this;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    /**
     * Runs the dismiss listener, so the host's alpha returns to 1.
     */
    public void dissmiss() {
        popupWindow.dismiss();
    }

    /**
     * Does nothing for a context that is not an Activity, such as an application context.
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Skips resending the window attributes when the alpha is already the same.
            if (params.alpha != alpha) {
                params.alpha = alpha;
                window.setAttributes(params);
            }
        }
    }

    /** Collects the settings of a {@link ForumPopWindow}. */
    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        /**
         * Width and height stay WRAP_CONTENT unless size is called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        /**
         * 0 by default, which means no dimming.
         */
        private float bgDarkAlpha;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public ForumPopWindow create() {
            return new ForumPopWindow(this);
        }
    }
}
