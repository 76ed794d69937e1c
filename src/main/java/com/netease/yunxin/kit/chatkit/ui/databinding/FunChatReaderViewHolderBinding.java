/*
 * Wraps the fun_chat_reader_view_holder layout, exposing its LinearLayout root, a
 * ContactAvatarView avatar and a nickname TextView. Both inflate overloads end in bind, which
 * checks avatar first, then nickname. It either returns a holder with both views set or throws an
 * exception naming the first id it could not find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class FunChatReaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactAvatarView avatar;

  @NonNull
  public final TextView nickname;

  private FunChatReaderViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ContactAvatarView avatar, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatReaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatReaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater never attaches here, and the separate
    // addView runs just when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fun_chat_reader_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatReaderViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // If avatar is missing, the break leaves id at R.id.avatar and nickname is not looked up; if
    // only nickname is missing, the message names nickname.
    missingId: {
      id = R.id.avatar;
      ContactAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or bind throws ClassCastException.
      return new FunChatReaderViewHolderBinding((LinearLayout) rootView, avatar, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
