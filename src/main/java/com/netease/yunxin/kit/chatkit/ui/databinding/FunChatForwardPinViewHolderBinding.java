/*
 * Inflates or wraps the forward-pin item layout and keeps typed references to its two text views
 * and its ConstraintLayout Placeholder, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each required child by ID in a fixed order and
 * builds an instance only when all three are present. Otherwise it throws, naming the resource of
 * the first missing ID. The root is held privately and returned by getRoot as the LinearLayout it
 * is cast to.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatForwardPinViewHolderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageMultiTitle;

  @NonNull public final TextView messageText;

  @NonNull public final Placeholder placeHolder;

  private FunChatForwardPinViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageMultiTitle, @NonNull TextView messageText,
      @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.messageMultiTitle = messageMultiTitle;
    this.messageText = messageText;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from the parent without adding the root to it. The explicit addView below adds it
    // only on request. If attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fun_chat_forward_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatForwardPinViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageMultiTitle;
      TextView messageMultiTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageMultiTitle == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      return new FunChatForwardPinViewHolderBinding((LinearLayout) rootView, messageMultiTitle,
          messageText, placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
