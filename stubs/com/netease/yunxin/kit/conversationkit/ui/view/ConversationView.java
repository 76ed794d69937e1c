/*
 * Stand-in for the conversation kit's conversation list view (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ConversationView extends View {

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
