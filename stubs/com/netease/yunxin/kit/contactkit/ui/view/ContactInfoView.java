/*
 * Stand-in for the contact kit's user profile view (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.contactkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ContactInfoView extends View {

    public ContactInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
