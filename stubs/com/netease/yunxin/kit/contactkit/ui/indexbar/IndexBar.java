/*
 * Stand-in for the contact kit's letter index bar (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.contactkit.ui.indexbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndexBar extends View {

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
