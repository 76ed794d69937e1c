package com.quavizo.app.core.view.cloud_vegame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DisplayUtils;

/**
 * The floating ball over the cloud-game screen: an icon over a line of text (the latency). It is dragged about
 * the screen and docks to the nearer side edge when let go; a tap goes to its click listener.
 */
public class VeGameFloatManager {

    /** {@link #getNowState()}: not shown, docked to the left edge, docked to the right edge. */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_LEFT = 1;
    private static final int STATE_RIGHT = 2;

    private static VeGameFloatManager instance;

    private final Activity activity;
    private LinearLayout floatView;
    private ImageView imageView;
    private TextView textView;
    private OnClick clickListener;
    private int nowState = STATE_HIDDEN;

    /** Hears a tap on the ball. */
    public interface OnClick {
        void onMyClick(View view);
    }

    private VeGameFloatManager(Activity activity) {
        this.activity = activity;
    }

    /** The ball of the screen {@code context} (an Activity). */
    public static synchronized VeGameFloatManager getInstance(Context context) {
        if (instance == null || instance.activity != context) {
            instance = new VeGameFloatManager((Activity) context);
        }
        return instance;
    }

    /** Builds the ball anew (taking away the one shown before); {@link #showFloat()} puts it on the screen. */
    @SuppressLint("ClickableViewAccessibility")
    public void createFloat() {
        removeFloat();
        floatView = new LinearLayout(activity);
        floatView.setOrientation(LinearLayout.VERTICAL);
        floatView.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dip2px(activity, 4);
        floatView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(DisplayUtils.dip2px(activity, 8));
        floatView.setBackground(background);
        imageView = new ImageView(activity);
        int size = DisplayUtils.dip2px(activity, 32);
        floatView.addView(imageView, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(10);
        floatView.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        floatView.setOnTouchListener(new DragListener());
    }

    public void setImgResource(int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** Puts the ball on the screen, docked to the left edge a third of the way down. */
    public void showFloat() {
        if (floatView == null || floatView.getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(floatView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        floatView.setTranslationX(0);
        floatView.setTranslationY(activity.getResources().getDisplayMetrics().heightPixels / 3f);
        nowState = STATE_LEFT;
    }

    public void setMyClickListener(OnClick listener) {
        this.clickListener = listener;
    }

    /** Takes the ball off the screen of {@code context} for good. */
    public void destroyFloat(Context context) {
        removeFloat();
        synchronized (VeGameFloatManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** 0: not shown, 1: docked left, 2: docked right. */
    public int getNowState() {
        return nowState;
    }

    private void removeFloat() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        nowState = STATE_HIDDEN;
    }

    /** Moves the ball with the finger; a touch that hardly moved is a tap. */
    private class DragListener implements View.OnTouchListener {

        private final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        private float downX;
        private float downY;
        private float startX;
        private float startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = view.getTranslationX();
                    startY = view.getTranslationY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        view.setTranslationX(startX + dx);
                        view.setTranslationY(startY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        if (clickListener != null) {
                            clickListener.onMyClick(view);
                        }
                    } else {
                        dock(view);
                    }
                    return true;
                default:
                    return false;
            }
        }

        private void dock(View view) {
            int parentWidth = ((View) view.getParent()).getWidth();
            if (view.getTranslationX() + view.getWidth() / 2f < parentWidth / 2f) {
                view.setTranslationX(0);
                nowState = STATE_LEFT;
            } else {
                view.setTranslationX(parentWidth - view.getWidth());
                nowState = STATE_RIGHT;
            }
        }
    }
}
