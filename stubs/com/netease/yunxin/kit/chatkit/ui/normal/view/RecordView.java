/*
 * Stand-in for the chat kit's voice record panel ("normal" style) (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecordView extends View {

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
