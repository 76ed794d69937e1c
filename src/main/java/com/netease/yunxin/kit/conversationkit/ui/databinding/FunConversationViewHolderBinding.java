/*
 * Holds the views of the fun_conversation_view_holder layout as typed final fields, so one item
 * can be filled in without searching its tree each time. inflate builds the tree and passes its
 * root to bind. bind finds nine child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a FrameLayout and is
 * exposed twice: through getRoot and through the public rootLayout field.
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

public final class FunConversationViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aitTv;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Same object as the private rootView, since bind passes the cast root for both; it is the root
   * itself, not a view found by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unreadTv;

  private FunConversationViewHolderBinding(@NonNull FrameLayout rootView, @NonNull TextView aitTv,
      @NonNull FrameLayout avatarLayout, @NonNull ContactAvatarView avatarView,
      @NonNull FrameLayout contentLayout, @NonNull TextView messageTv, @NonNull ImageView muteIv,
      @NonNull TextView nameTv, @NonNull FrameLayout rootLayout, @NonNull TextView timeTv,
      @NonNull TextView unreadTv) {
    this.rootView = rootView;
    this.aitTv = aitTv;
    this.avatarLayout = avatarLayout;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.messageTv = messageTv;
    this.muteIv = muteIv;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
    this.timeTv = timeTv;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating a standalone item with no parent and no attaching.
   */
  @NonNull
  public static FunConversationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView. The root is always inflated
   * unattached first, so bind receives the root rather than the parent.
   */
  @NonNull
  public static FunConversationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_conversation_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every id resolves; otherwise it throws, so callers never see a
   * binding with a null field.
   */
  @NonNull
  public static FunConversationViewHolderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // With aitTv present but muteIv missing, the block exits at the muteIv check and the message
      // names muteIv.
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

      // rootLayout needs no lookup or null check. A root that is not a FrameLayout throws
      // ClassCastException here, before timeTv and unreadTv are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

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

      return new FunConversationViewHolderBinding((FrameLayout) rootView, aitTv, avatarLayout,
          avatarView, contentLayout, messageTv, muteIv, nameTv, rootLayout, timeTv, unreadTv);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
