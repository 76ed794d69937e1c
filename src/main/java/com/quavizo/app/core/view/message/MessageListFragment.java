package com.quavizo.app.core.view.message;

import android.os.Bundle;

import com.quavizo.app.base.BaseFragment;
import com.zszsy.gamegh.R;

/**
 * The child page of the message screen's interactive tab, with no list of its own: that tab shows the message
 * screen's own list in its place, filled by the screen's interactive loader. The kind of message it is for
 * (2 interactive) is kept in the arguments under "message_type".
 */
public class MessageListFragment extends BaseFragment {

    public static MessageListFragment newInstance(int messageType) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", messageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_list;
    }
}
