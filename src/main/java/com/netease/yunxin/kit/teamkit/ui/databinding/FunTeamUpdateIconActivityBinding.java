/*
 * Binds the id'd children of the fun_team_update_icon_activity layout to typed final fields. An
 * inflate overload builds the tree and passes it to bind, which resolves each id in order below
 * the root and constructs the binding only when all are found. A failed lookup ends in a
 * NullPointerException that names the first missing id, and a root that is not a ConstraintLayout
 * fails at the cast before construction.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * Each field refers to a view inside the tree returned by getRoot, so a binding's views live and
 * die with that tree.
 */
public final class FunTeamUpdateIconActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View bg1;

  @NonNull public final View bg2;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one field changes several views at once.
   */
  @NonNull public final Group groupPrivilege;

  @NonNull public final ImageView ivCamera;

  @NonNull public final ImageView ivCancel;

  /**
   * The five default-image views are separate fields with separate ids; the binding offers no
   * array or index over them, so code handling them as a set must list them itself.
   */
  @NonNull public final ImageView ivDefault1;

  @NonNull public final ImageView ivDefault2;

  @NonNull public final ImageView ivDefault3;

  @NonNull public final ImageView ivDefault4;

  @NonNull public final ImageView ivDefault5;

  @NonNull public final ContactAvatarView ivIcon;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull public final View spacer;

  @NonNull public final TextView tvDefaultIconTip;

  @NonNull public final TextView tvSave;

  @NonNull public final TextView tvTitle;

  private FunTeamUpdateIconActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull Group groupPrivilege, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDefault1, @NonNull ImageView ivDefault2,
      @NonNull ImageView ivDefault3, @NonNull ImageView ivDefault4, @NonNull ImageView ivDefault5,
      @NonNull ContactAvatarView ivIcon, @NonNull View spacer, @NonNull TextView tvDefaultIconTip,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.groupPrivilege = groupPrivilege;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivDefault1 = ivDefault1;
    this.ivDefault2 = ivDefault2;
    this.ivDefault3 = ivDefault3;
    this.ivDefault4 = ivDefault4;
    this.ivDefault5 = ivDefault5;
    this.ivIcon = ivIcon;
    this.spacer = spacer;
    this.tvDefaultIconTip = tvDefaultIconTip;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTeamUpdateIconActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the XML root's layout_ attributes are not
    // applied until a container receives the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamUpdateIconActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, while parent still supplies
    // layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fun_team_update_icon_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamUpdateIconActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any break skips the return at the block's end, so the lines after the block run only when
    // some lookup failed.
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.groupPrivilege;
      Group groupPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivilege == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDefault1;
      ImageView ivDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault1 == null) {
        break missingId;
      }

      id = R.id.ivDefault2;
      ImageView ivDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault2 == null) {
        break missingId;
      }

      id = R.id.ivDefault3;
      ImageView ivDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault3 == null) {
        break missingId;
      }

      id = R.id.ivDefault4;
      ImageView ivDefault4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault4 == null) {
        break missingId;
      }

      // Worked case: if the four earlier default views are found but ivDefault5 is not, id holds
      // R.id.ivDefault5 at the break and the later ids are never checked.
      id = R.id.ivDefault5;
      ImageView ivDefault5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault5 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvDefaultIconTip;
      TextView tvDefaultIconTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultIconTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root passed to bind to be
      // a ConstraintLayout.
      return new FunTeamUpdateIconActivityBinding((ConstraintLayout) rootView, bg1, bg2,
          groupPrivilege, ivCamera, ivCancel, ivDefault1, ivDefault2, ivDefault3, ivDefault4,
          ivDefault5, ivIcon, spacer, tvDefaultIconTip, tvSave, tvTitle);
    }
    // getResourceName returns package:type/entry, so the ivDefault5 case gives a message ending in
    // id/ivDefault5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
