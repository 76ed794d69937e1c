package com.mvvm.stateview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zszsy.gamegh.R;

/**
 * The state view shown when a screen's data failed to load; a tap loads it again.
 */
public class NetworkErrorStateView extends FrameLayout {

    public NetworkErrorStateView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView text = new TextView(context);
        text.setText(R.string.state_load_failed);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
