/*
 * Stand-in for the chat kit's chat page view ("fun" style) (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FunChatView extends View {

    public FunChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
