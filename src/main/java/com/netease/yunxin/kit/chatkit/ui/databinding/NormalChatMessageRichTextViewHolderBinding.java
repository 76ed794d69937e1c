/*
 * Binds the rich-text message layout, exposing a title text view and a content text view under a
 * LinearLayout root. Either inflate overload loads the layout and passes its root to bind, which
 * finds the two children by id. bind then returns the binding or throws NullPointerException
 * naming the missing id. The order of the checks, content before title, decides which id is
 * reported when both are absent.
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

public final class NormalChatMessageRichTextViewHolderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView messageContent;

  @NonNull public final TextView messageTitle;

  private NormalChatMessageRichTextViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageRichTextViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageRichTextViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one code path for both
    // cases; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.normal_chat_message_rich_text_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageRichTextViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // messageContent is checked before messageTitle, so a layout missing both reports only
    // messageContent.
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

      // Both children were found; the root cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new NormalChatMessageRichTextViewHolderBinding((LinearLayout) rootView, messageContent,
          messageTitle);
    }
    // Converts the failing id into its package:id/name form, e.g. a missing title gives "Missing
    // required view with ID: <package>:id/messageTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
