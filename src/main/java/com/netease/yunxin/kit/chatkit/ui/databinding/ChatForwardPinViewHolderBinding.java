/*
 * Binds the chat_forward_pin_view_holder layout, a LinearLayout root with two text views and a
 * ConstraintLayout Placeholder, to typed fields. Both inflate overloads end in bind. bind resolves
 * the three children in a fixed order and returns a binding only when all exist. A missing child
 * makes it throw a NullPointerException that names the first id not found.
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

public final class ChatForwardPinViewHolderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageMultiTitle;

  @NonNull public final TextView messageText;

  @NonNull public final Placeholder placeHolder;

  private ChatForwardPinViewHolderBinding(@NonNull LinearLayout rootView,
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
  public static ChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind searches
    // and casts to LinearLayout.
    View root = inflater.inflate(R.layout.chat_forward_pin_view_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatForwardPinViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.messageMultiTitle;
      // First lookup, so a missing messageMultiTitle is reported ahead of any later absent id.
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
      // The type comes from the variable, so a view with place_holder that is not a Placeholder
      // causes ClassCastException instead of the missing-view message.
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ChatForwardPinViewHolderBinding((LinearLayout) rootView, messageMultiTitle,
          messageText, placeHolder);
    }
    // getResourceName turns the id into its package:id/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
