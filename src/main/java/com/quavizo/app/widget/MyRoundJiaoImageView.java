package com.quavizo.app.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose four corners are rounded: the view, its image included, is clipped to a
 * rounded rectangle of the radius given to setRoundRadius.
 */
public class MyRoundJiaoImageView extends AppCompatImageView {

    private float radiusPx;

    public MyRoundJiaoImageView(Context context) {
        this(context, null);
    }

    public MyRoundJiaoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRoundJiaoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The outline reads the view's size each time it is asked, so it follows later resizes.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        });
        setClipToOutline(true);
    }

    /**
     * Sets the corner radius. With isDp true the radius is in dp and is converted here; with false
     * it is already in pixels (both callers pass a value they converted with dip2px).
     */
    public void setRoundRadius(int radius, boolean isDp) {
        radiusPx = isDp ? radius * getResources().getDisplayMetrics().density : radius;
        invalidateOutline();
    }
}
