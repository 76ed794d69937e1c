/*
 * Connects the fun_chat_record_dialog layout to a holder exposing its ConstraintLayout root and
 * seven children: two plain Views, three TextViews, an ImageView and a LottieAnimationView.
 * inflate builds the tree and passes the root to bind. bind resolves the children in the order the
 * fields are declared and constructs the holder only after all seven succeed. The first failed
 * lookup ends bind with an exception naming that view's resource, so a caller never gets a binding
 * with some views unset.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView cancelTipsView;

  @NonNull
  public final ImageView cancelView;

  /**
   * Also a plain View, so the lookup below can fail only by returning null, never by a type
   * mismatch.
   */
  @NonNull
  public final View recordBg;

  @NonNull
  public final LottieAnimationView recordLottieView;

  @NonNull
  public final TextView recordingMaxTimeTv;

  @NonNull
  public final TextView sendTipsView;

  private FunChatRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLayout, @NonNull TextView cancelTipsView,
      @NonNull ImageView cancelView, @NonNull View recordBg,
      @NonNull LottieAnimationView recordLottieView, @NonNull TextView recordingMaxTimeTv,
      @NonNull TextView sendTipsView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelTipsView = cancelTipsView;
    this.cancelView = cancelView;
    this.recordBg = recordBg;
    this.recordLottieView = recordLottieView;
    this.recordingMaxTimeTv = recordingMaxTimeTv;
    this.sendTipsView = sendTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_chat_record_dialog, parent, false);
    // Passing true without a parent makes this addView call on null; callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable; a break at any step leaves it on the failing view. For
    // example, if the first four views exist but recordLottieView does not, the message names
    // recordLottieView and the last two ids are never checked.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelTipsView;
      TextView cancelTipsView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTipsView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.recordBg;
      View recordBg = ViewBindings.findChildViewById(rootView, id);
      if (recordBg == null) {
        break missingId;
      }

      id = R.id.recordLottieView;
      // The generic lookup is cast to LottieAnimationView at this assignment, so a view of another
      // class with this id throws ClassCastException here.
      LottieAnimationView recordLottieView = ViewBindings.findChildViewById(rootView, id);
      if (recordLottieView == null) {
        break missingId;
      }

      id = R.id.recordingMaxTimeTv;
      TextView recordingMaxTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingMaxTimeTv == null) {
        break missingId;
      }

      id = R.id.sendTipsView;
      TextView sendTipsView = ViewBindings.findChildViewById(rootView, id);
      if (sendTipsView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast even after all seven
      // children were found.
      return new FunChatRecordDialogBinding((ConstraintLayout) rootView, bottomLayout,
          cancelTipsView, cancelView, recordBg, recordLottieView, recordingMaxTimeTv, sendTipsView);
    }
    // Resolving the id to its resource name makes the message readable, ending in something like
    // id/bottomLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
