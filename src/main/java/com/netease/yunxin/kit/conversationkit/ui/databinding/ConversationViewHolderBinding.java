/*
 * Binds the conversation_view_holder layout, a FrameLayout row holding an avatar, name, message
 * preview, time, unread count, mute icon and the aitTv text view. inflate expands the layout
 * unattached and passes its root to bind, which resolves the nine children one by one and wraps
 * them in an immutable holder. Any child that cannot be found stops bind with a
 * NullPointerException naming its resource, so a holder is never partly filled.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;

public final class ConversationViewHolderBinding implements ViewBinding {
  /**
   * rootLayout is what getRoot returns; the public rootView field below refers to the same
   * FrameLayout instance, since bind passes the one root view for both.
   */
  @NonNull private final FrameLayout rootLayout;

  @NonNull public final TextView aitTv;

  @NonNull public final FrameLayout avatarLayout;

  @NonNull public final ContactAvatarView avatarView;

  @NonNull public final FrameLayout contentLayout;

  @NonNull public final TextView messageTv;

  @NonNull public final ImageView muteIv;

  @NonNull public final TextView nameTv;

  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView timeTv;

  @NonNull public final TextView unreadTv;

  private ConversationViewHolderBinding(
      @NonNull FrameLayout rootLayout,
      @NonNull TextView aitTv,
      @NonNull FrameLayout avatarLayout,
      @NonNull ContactAvatarView avatarView,
      @NonNull FrameLayout contentLayout,
      @NonNull TextView messageTv,
      @NonNull ImageView muteIv,
      @NonNull TextView nameTv,
      @NonNull FrameLayout rootView,
      @NonNull TextView timeTv,
      @NonNull TextView unreadTv) {
    this.rootLayout = rootLayout;
    this.aitTv = aitTv;
    this.avatarLayout = avatarLayout;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.messageTv = messageTv;
    this.muteIv = muteIv;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConversationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself rather than parent, while parent
    // still supplies layout params; attaching, when asked for, is done by the addView below, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationViewHolderBinding bind(@NonNull View rootView) {

    // id tracks the lookup in progress, so when a break leaves the block it still holds the id of
    // the view that was absent.
    int id;
    missingId:
    {
      id = R.id.aitTv;
      TextView aitTv = ViewBindings.findChildViewById(rootView, id);
      if (aitTv == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.muteIv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // rootView2 is not a lookup: the root itself is cast, so it can never be missing and only
      // fails, with a ClassCastException, if the top view is not a FrameLayout.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unreadTv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootLayout for getRoot and once as rootView2
      // for the public rootView field.
      return new ConversationViewHolderBinding(
          (FrameLayout) rootView,
          aitTv,
          avatarLayout,
          avatarView,
          contentLayout,
          messageTv,
          muteIv,
          nameTv,
          rootView2,
          timeTv,
          unreadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
