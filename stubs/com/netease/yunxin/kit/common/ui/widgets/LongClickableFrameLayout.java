/*
 * Stand-in for the kit's frame layout that takes long clicks (the NetEase IM kit is not served): a plain FrameLayout that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LongClickableFrameLayout extends FrameLayout {

    public LongClickableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
