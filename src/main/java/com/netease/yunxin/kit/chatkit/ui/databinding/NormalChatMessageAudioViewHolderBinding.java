/*
 * Gives typed access to the normal_chat_message_audio_view_holder tree, whose RelativeLayout root
 * also serves as the container field. bind resolves the animation image and two text views by ID
 * and takes container from the root without a lookup. It then either builds the binding with all
 * five references non-null or throws an exception naming the first missing ID.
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

/**
 * ViewBinding for layout/normal_chat_message_audio_view_holder.xml
 */
@SuppressWarnings("all")
public final class NormalChatMessageAudioViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animation;

  /**
   * This is the same object as rootView, held twice so callers can use the container name without
   * knowing that it is the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvTime;

  private NormalChatMessageAudioViewHolderBinding(@NonNull RelativeLayout rootView,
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
  public static NormalChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_chat_message_audio_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageAudioViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      // findChildViewById searches only the root's children, so the root itself could not be found
      // this way. That is why container is cast from rootView below instead of being looked up.
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root view itself is the container.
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

      // The same rootView object is passed as both root and container, after a cast that assumes a
      // RelativeLayout root.
      return new NormalChatMessageAudioViewHolderBinding((RelativeLayout) rootView, animation,
          container, messageText, tvTime);
    }
    // id here is always one of animation, messageText or tvTime, since the container step never
    // triggers a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
