/*
 * Binds a selected friend item, which holds only an avatar under a ConstraintLayout root. It
 * inflates fun_friend_selected_view_holder, then binds, and it exposes the root both through
 * getRoot and through a public field.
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

public final class FunFriendSelectedViewHolderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final ContactAvatarView avatarView;

  /**
   * The same object as root, filled from the cast root view rather than found by ID.
   */
  @NonNull public final ConstraintLayout rootView;

  private FunFriendSelectedViewHolderBinding(@NonNull ConstraintLayout root,
      @NonNull ContactAvatarView avatarView, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.avatarView = avatarView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FunFriendSelectedViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunFriendSelectedViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_friend_selected_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunFriendSelectedViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so on the error path id is always avatar_view.
    missingId: {
      id = R.id.avatar_view;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      // The root is passed twice, once for getRoot and once for the public rootView field.
      return new FunFriendSelectedViewHolderBinding(root, avatarView, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
