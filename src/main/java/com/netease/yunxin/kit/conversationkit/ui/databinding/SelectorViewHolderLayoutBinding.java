/*
 * Gives typed access to the views of the selector_view_holder_layout layout: an avatar, a name, an
 * unread text and an AppCompatRadioButton. inflate builds the tree unattached, adds it to parent
 * on request and calls bind. bind checks five ids in a fixed order, fails on the first missing one
 * with a NullPointerException naming it, and needs a LinearLayout root. The root is kept both as
 * the private root returned by getRoot and as the public rootView field.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;

public final class SelectorViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final FrameLayout conversationAvatarFl;

  @NonNull
  public final TextView conversationNameTv;

  @NonNull
  public final AppCompatRadioButton conversationSelectorCb;

  @NonNull
  public final TextView conversationUnreadTv;

  /**
   * Not found by id; bind passes the cast root here as well, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  private SelectorViewHolderLayoutBinding(@NonNull LinearLayout root,
      @NonNull ContactAvatarView avatarView, @NonNull FrameLayout conversationAvatarFl,
      @NonNull TextView conversationNameTv,
      @NonNull AppCompatRadioButton conversationSelectorCb,
      @NonNull TextView conversationUnreadTv, @NonNull LinearLayout rootView) {
    this.root = root;
    this.avatarView = avatarView;
    this.conversationAvatarFl = conversationAvatarFl;
    this.conversationNameTv = conversationNameTv;
    this.conversationSelectorCb = conversationSelectorCb;
    this.conversationUnreadTv = conversationUnreadTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectorViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static SelectorViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selector_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates the object only when all five ids resolve.
   */
  @NonNull
  public static SelectorViewHolderLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.avatar_view;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_avatar_fl;
      FrameLayout conversationAvatarFl = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatarFl == null) {
        break missingId;
      }

      id = R.id.conversation_name_tv;
      TextView conversationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationNameTv == null) {
        break missingId;
      }

      // conversation_selector_cb is checked fourth, so if it and conversation_unread_tv are both
      // absent, the message names conversation_selector_cb.
      id = R.id.conversation_selector_cb;
      AppCompatRadioButton conversationSelectorCb = ViewBindings.findChildViewById(rootView, id);
      if (conversationSelectorCb == null) {
        break missingId;
      }

      id = R.id.conversation_unread_tv;
      TextView conversationUnreadTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new SelectorViewHolderLayoutBinding((LinearLayout) rootView, avatarView,
          conversationAvatarFl, conversationNameTv, conversationSelectorCb, conversationUnreadTv,
          rootView1);
    }
    // id still holds the failed lookup's value and becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
