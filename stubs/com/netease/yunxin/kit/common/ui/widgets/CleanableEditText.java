/*
 * Stand-in for the kit's text field with a clear button (the NetEase IM kit is not served): a plain EditText that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CleanableEditText extends EditText {

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
