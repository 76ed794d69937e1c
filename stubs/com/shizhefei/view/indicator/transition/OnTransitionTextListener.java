/*
 * Stand-in for the ViewPagerIndicator library (com.shizhefei, not served by any registry), written from the
 * project's calls: styles the text of each tab, in the selected colour and size (sp) when selected and the other
 * ones when not.
 */
package com.shizhefei.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public abstract class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;
    private boolean hasColor;
    private boolean hasSize;

    /** The text view of the tab {@code tabItemView} at {@code position}. */
    public abstract TextView getTextView(View tabItemView, int position);

    public final OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        hasColor = true;
        return this;
    }

    public final OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        hasSize = true;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = getTextView(view, position);
        if (textView == null) {
            return;
        }
        boolean selected = selectPercent >= 0.5f;
        if (hasColor) {
            textView.setTextColor(selected ? selectColor : unSelectColor);
        }
        if (hasSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectSize : unSelectSize);
        }
    }
}
