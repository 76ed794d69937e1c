/*
 * Binds the audio message item layout, rooted at a RelativeLayout, and exposes the animation
 * image, the message text and the time text. inflate goes through bind, which checks the three
 * children in order and throws, naming the first absent ID.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatMessageAudioViewHolderBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView animation;

  /**
   * Holds the same object as the root, not a separate child, so anything done through container
   * also affects the view returned by getRoot.
   */
  @NonNull public final RelativeLayout container;

  @NonNull public final TextView messageText;

  @NonNull public final TextView tvTime;

  private FunChatMessageAudioViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animation, @NonNull RelativeLayout container,
      @NonNull TextView messageText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
    this.messageText = messageText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_chat_message_audio_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageAudioViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // container is the root view itself, taken by cast rather than looked up, so it needs no
      // null check and can never be the missing ID. findChildViewById searches only descendants
      // and could not return the root.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FunChatMessageAudioViewHolderBinding((RelativeLayout) rootView, animation,
          container, messageText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the missing view. For example, if tvTime is
    // absent, animation and messageText were already found, and id equals R.id.tvTime at this
    // point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
