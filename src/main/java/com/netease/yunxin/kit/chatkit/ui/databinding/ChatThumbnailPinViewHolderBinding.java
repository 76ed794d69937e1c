/*
 * Binds the pinned thumbnail item layout, chat_thumbnail_pin_view_holder, to typed fields: a
 * thumbnail image, a play icon, a duration label and a circular progress indicator with an icon
 * drawn inside it. inflate builds the tree and passes the root to bind. bind finds the five
 * children in a fixed order and builds an instance only if none is missing. Otherwise it throws a
 * NullPointerException that names the first view not found.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatThumbnailPinViewHolderBinding implements ViewBinding {
  /**
   * The layout's top element must be a ConstraintLayout, because bind casts the root to it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView duration;

  @NonNull public final AppCompatImageView playIcon;

  /**
   * A Material CircularProgressIndicator, looked up under R.id.progress_bar.
   */
  @NonNull public final CircularProgressIndicator progressBar;

  @NonNull public final AppCompatImageView progressBarInsideIcon;

  @NonNull public final AppCompatImageView thumbnail;

  private ChatThumbnailPinViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull AppCompatImageView playIcon,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon, @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatThumbnailPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatThumbnailPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams at inflation time. Attaching is a separate addView
    // call, so attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.chat_thumbnail_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatThumbnailPinViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order: duration, play_icon, progress_bar, progress_bar_inside_icon,
    // thumbnail. The first null stops the sequence and leaves its ID in id.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // All five children were found, so every field passed here is non-null.
      return new ChatThumbnailPinViewHolderBinding((ConstraintLayout) rootView, duration, playIcon,
          progressBar, progressBarInsideIcon, thumbnail);
    }
    // Builds the message from the resource name of the ID that failed, for example the name of
    // thumbnail when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
