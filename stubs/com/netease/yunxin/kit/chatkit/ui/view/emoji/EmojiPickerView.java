/*
 * Stand-in for the chat kit's emoji picker (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EmojiPickerView extends View {

    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
