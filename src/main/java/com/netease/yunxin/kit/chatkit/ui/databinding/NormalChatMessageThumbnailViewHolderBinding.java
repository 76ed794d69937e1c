/*
 * Binds the thumbnail message layout: a ConstraintLayout root holding a duration text view, a play
 * icon, a circular progress indicator, an icon shown inside that indicator, and the thumbnail
 * image. Either inflate overload loads the layout and passes its root to bind. bind resolves all
 * five children by id in declaration order and builds the binding only if every lookup succeeds.
 * Otherwise it throws NullPointerException carrying the resource name of the first id that was not
 * found.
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

public final class NormalChatMessageThumbnailViewHolderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and non-null once bind has returned.
   */
  @NonNull public final TextView duration;

  @NonNull public final AppCompatImageView playIcon;

  @NonNull public final CircularProgressIndicator progressBar;

  @NonNull public final AppCompatImageView progressBarInsideIcon;

  @NonNull public final AppCompatImageView thumbnail;

  private NormalChatMessageThumbnailViewHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static NormalChatMessageThumbnailViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageThumbnailViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView performs the actual attach and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.normal_chat_message_thumbnail_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageThumbnailViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order duration, play_icon, progress_bar, progress_bar_inside_icon,
    // thumbnail; for example, if both progress_bar and thumbnail are missing, the exception names
    // progress_bar and the later lookups never run.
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
      // Resolved as a CircularProgressIndicator from the Material components library; a view with
      // this id but a different class would fail at this assignment rather than return null.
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

      // All five children were found; the root cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new NormalChatMessageThumbnailViewHolderBinding((ConstraintLayout) rootView, duration,
          playIcon, progressBar, progressBarInsideIcon, thumbnail);
    }
    // Turns the failing id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
