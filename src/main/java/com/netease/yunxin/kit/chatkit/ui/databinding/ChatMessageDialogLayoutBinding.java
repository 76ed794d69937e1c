/*
 * Binds the chat_message_dialog_layout layout, a ConstraintLayout root with a ScrollView and two
 * text views, to typed fields. Both inflate overloads end in bind. bind looks up the children in
 * order and either returns a full binding or throws a NullPointerException naming the first id it
 * could not find. The root is passed in twice, as rootView and as dialogContainer, so getRoot()
 * and dialogContainer return the same view.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatMessageDialogLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child found by id.
   */
  @NonNull public final ConstraintLayout dialogContainer;

  @NonNull public final ScrollView dialogScrollview;

  @NonNull public final TextView message;

  @NonNull public final TextView messageTitle;

  private ChatMessageDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull ScrollView dialogScrollview,
      @NonNull TextView message, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogScrollview = dialogScrollview;
    this.message = message;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.chat_message_dialog_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is cast with no id lookup; a root of another type fails with ClassCastException
      // before any missing-view check runs.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.dialog_scrollview;
      ScrollView dialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollview == null) {
        break missingId;
      }

      id = R.id.message;
      // Checked after dialog_scrollview, so a missing dialog_scrollview is reported first even if
      // message is also absent.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ChatMessageDialogLayoutBinding((ConstraintLayout) rootView, dialogContainer,
          dialogScrollview, message, messageTitle);
    }
    // Turns the id into its package:id/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
