/*
 * Stand-in for the NetEase IM kit's avatar view (the kit is not served): a plain View that shows the avatar's
 * colour and carries the name as its description; it loads no image.
 */
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ContactAvatarView extends View {

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String avatar, String name, int color) {
        setBackgroundColor(color);
        setContentDescription(name);
    }
}
