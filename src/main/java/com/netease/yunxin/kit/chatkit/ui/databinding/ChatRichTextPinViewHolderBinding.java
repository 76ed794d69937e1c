/*
 * Binds the rich-text pin item layout, chat_rich_text_pin_view_holder, to its title, content and
 * placeholder views. inflate builds the tree from the layout and bind looks up the three children
 * in the order content, title, placeholder. An instance exists only when all three are found. If
 * one is missing, bind throws and names the first missing view in that order.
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

public final class ChatRichTextPinViewHolderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageContent;

  @NonNull public final TextView messageTitle;

  /**
   * A ConstraintLayout Placeholder. bind only finds it by ID and stores it; this class gives it no
   * content.
   */
  @NonNull public final Placeholder placeHolder;

  private ChatRichTextPinViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView messageTitle,
      @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRichTextPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRichTextPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root parent-based LayoutParams. The
    // manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_rich_text_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRichTextPinViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up, so a break leaves the failing ID for the error message
    // after the block.
    missingId: {
      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different top element throws a
      // ClassCastException at this point.
      return new ChatRichTextPinViewHolderBinding((LinearLayout) rootView, messageContent,
          messageTitle, placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
