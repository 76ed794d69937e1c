/*
 * Stand-in for the chat kit's chat page view ("normal" style) (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ChatView extends View {

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
