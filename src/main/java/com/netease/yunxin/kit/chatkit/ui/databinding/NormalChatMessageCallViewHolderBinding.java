/*
 * Binds the views of the normal_chat_message_call_view_holder layout, a LinearLayout root holding
 * two ImageViews and a TextView, to final fields. Both inflate overloads inflate the layout and
 * then delegate to bind. bind looks up each view by id and either builds the binding or throws,
 * naming the first absent id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class NormalChatMessageCallViewHolderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView chatMessageCallIconIn;

  @NonNull public final ImageView chatMessageCallIconOut;

  @NonNull public final TextView chatMessageCallText;

  /**
   * Private so that instances come only from bind, which passes views already checked for null.
   */
  private NormalChatMessageCallViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatMessageCallIconIn, @NonNull ImageView chatMessageCallIconOut,
      @NonNull TextView chatMessageCallText) {
    this.rootView = rootView;
    this.chatMessageCallIconIn = chatMessageCallIconIn;
    this.chatMessageCallIconOut = chatMessageCallIconOut;
    this.chatMessageCallText = chatMessageCallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageCallViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageCallViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is always false; attaching
    // happens by hand below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.normal_chat_message_call_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageCallViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both icons are missing, only chat_message_call_icon_in
    // is reported.
    missingId: {
      id = R.id.chat_message_call_icon_in;
      ImageView chatMessageCallIconIn = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallIconIn == null) {
        break missingId;
      }

      id = R.id.chat_message_call_icon_out;
      ImageView chatMessageCallIconOut = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallIconOut == null) {
        break missingId;
      }

      id = R.id.chat_message_call_text;
      TextView chatMessageCallText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageCallText == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout throws ClassCastException here even
      // after every lookup has succeeded.
      return new NormalChatMessageCallViewHolderBinding((LinearLayout) rootView,
          chatMessageCallIconIn, chatMessageCallIconOut, chatMessageCallText);
    }
    // Resolves the failing id to its resource name so the exception message reads as an id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
