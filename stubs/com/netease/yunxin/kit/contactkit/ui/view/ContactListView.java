/*
 * Stand-in for the contact kit's contact list (the NetEase IM kit is not served): a plain View that the kit's layouts can inflate.
 */
package com.netease.yunxin.kit.contactkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ContactListView extends View {

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
