/*
 * Binds the chat_file_pin_view_holder layout to typed fields: two text views, a FrameLayout, an
 * ImageView, a Material CircularProgressIndicator and an AppCompatImageView, under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the six children in a fixed order and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The root has no named
 * field and is reached only through getRoot.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatFilePinViewHolderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView displayName;

  @NonNull public final TextView displaySize;

  @NonNull public final FrameLayout fileProgressFl;

  @NonNull public final ImageView fileTypeIv;

  @NonNull public final CircularProgressIndicator progressBar;

  @NonNull public final AppCompatImageView progressBarInsideIcon;

  private ChatFilePinViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull TextView displaySize,
      @NonNull FrameLayout fileProgressFl, @NonNull ImageView fileTypeIv,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.displaySize = displaySize;
    this.fileProgressFl = fileProgressFl;
    this.fileTypeIv = fileTypeIv;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFilePinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFilePinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, and bind
    // can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.chat_file_pin_view_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFilePinViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.display_name;
      // Checked first: if display_name and progress_bar are both absent, only display_name appears
      // in the exception.
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_size;
      TextView displaySize = ViewBindings.findChildViewById(rootView, id);
      if (displaySize == null) {
        break missingId;
      }

      id = R.id.file_progress_fl;
      FrameLayout fileProgressFl = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressFl == null) {
        break missingId;
      }

      id = R.id.file_type_iv;
      ImageView fileTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The target type is inferred from the variable, so a view that has this id but is not a
      // CircularProgressIndicator raises ClassCastException here rather than the missing-view
      // message.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ChatFilePinViewHolderBinding((ConstraintLayout) rootView, displayName, displaySize,
          fileProgressFl, fileTypeIv, progressBar, progressBarInsideIcon);
    }
    // Converts the int id to its package:id/entry resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
