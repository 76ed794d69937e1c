/*
 * Stand-in for the kit's frame layout with rounded corners (the NetEase IM kit is not served): a plain FrameLayout that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
