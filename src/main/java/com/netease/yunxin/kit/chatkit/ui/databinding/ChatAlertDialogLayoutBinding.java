/*
 * Wraps R.layout.chat_alert_dialog_layout: three TextViews and a plain View under a RelativeLayout
 * root. inflate inflates the layout without attaching it, adds the root to parent when asked, and
 * passes it to bind. bind looks up line_bottom, tv_dialog_content, tv_dialog_positive and
 * tv_dialog_title in that order. It then either builds the binding or throws NullPointerException
 * naming the first id it did not find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available on it
   * without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogPositive;

  @NonNull
  public final TextView tvDialogTitle;

  private ChatAlertDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View lineBottom,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogPositive,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogPositive = tvDialogPositive;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no LayoutParams until it is placed inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the LayoutParams match parent while the
    // caller's flag decides whether addView happens.
    View root = inflater.inflate(R.layout.chat_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // If line_bottom is absent, the later three ids are never looked up and the message names
      // line_bottom.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_positive;
      TextView tvDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all four views are found; a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new ChatAlertDialogLayoutBinding((RelativeLayout) rootView, lineBottom, tvDialogContent,
          tvDialogPositive, tvDialogTitle);
    }
    // id is the one assigned just before the failed lookup, so the message names that view and no
    // other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
