/*
 * Stand-in for the chat kit's message list (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ChatMessageListView extends View {

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
