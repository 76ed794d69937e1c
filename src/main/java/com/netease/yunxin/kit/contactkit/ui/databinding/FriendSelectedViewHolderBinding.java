/*
 * Holds typed references to the views of the friend_selected_view_holder layout, so callers do not
 * repeat id lookups. A binding comes either from inflate, which builds the view tree and hands the
 * new view to bind, or from calling bind directly on a view that is already inflated. bind checks
 * the one required child and then builds the object. The private root and the public rootView
 * field receive the same ConstraintLayout, so getRoot() and rootView always point to one view.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.contactkit.ui.R;

public final class FriendSelectedViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final ConstraintLayout rootView;

  private FriendSelectedViewHolderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ContactAvatarView avatarView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FriendSelectedViewHolderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.avatar_view;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The cast assumes the top element is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after the avatar lookup has succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The same object fills both root parameters, which is why the rootView field and getRoot()
      // never differ.
      return new FriendSelectedViewHolderBinding(rootView_, avatarView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FriendSelectedViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendSelectedViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent is still passed so the inflater
    // can build layout params from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.friend_selected_view_holder, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
