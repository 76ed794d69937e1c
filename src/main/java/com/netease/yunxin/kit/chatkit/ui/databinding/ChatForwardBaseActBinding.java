/*
 * Binds the chat_forward_base_act layout, a LinearLayout root holding a BackTitleBar and a
 * RecyclerView, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the two children in order and throws a NullPointerException naming the first
 * one missing. The root is passed in both as rootView and as forwardPageRoot, so getRoot() and
 * forwardPageRoot are the same object.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatForwardBaseActBinding implements ViewBinding {
  /**
   * Same object as forwardPageRoot; bind passes rootView for both.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout forwardPageRoot;

  @NonNull public final BackTitleBar forwardPageTitle;

  @NonNull public final RecyclerView messageView;

  private ChatForwardBaseActBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forwardPageRoot, @NonNull BackTitleBar forwardPageTitle,
      @NonNull RecyclerView messageView) {
    this.rootView = rootView;
    this.forwardPageRoot = forwardPageRoot;
    this.forwardPageTitle = forwardPageTitle;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatForwardBaseActBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatForwardBaseActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.chat_forward_base_act, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatForwardBaseActBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast happens before id is assigned, which is allowed because it never breaks out; it
      // can only throw ClassCastException. id is set before each break, so the exit path always
      // has a value.
      LinearLayout forwardPageRoot = (LinearLayout) rootView;

      id = R.id.forwardPageTitle;
      BackTitleBar forwardPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (forwardPageTitle == null) {
        break missingId;
      }

      id = R.id.messageView;
      RecyclerView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new ChatForwardBaseActBinding((LinearLayout) rootView, forwardPageRoot,
          forwardPageTitle, messageView);
    }
    // Resolves the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
