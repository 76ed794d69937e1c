/*
 * A white frame with a centred spinner, which LoadManager lays over a screen's content while that
 * screen's data loads.
 */
package com.mvvm.stateview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.zszsy.gamegh.R;

/**
 * The state view shown while a screen's data loads.
 */
public class NetworkLoadingStateView extends FrameLayout {

    public NetworkLoadingStateView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Clickable, so taps are caught here and do not reach the content underneath during
        // loading.
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
