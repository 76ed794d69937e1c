/*
 * Stand-in for the kit's title bar with a back button (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackTitleBar extends View {

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
