/*
 * Binds one entrance row of the contact list: an icon inside a rounded frame, a title, a number
 * and an arrow, all under a ConstraintLayout root. bind checks the four lookups in order and fails
 * on the first one missing. It exposes the root twice, as the private root returned by getRoot and
 * as the public rootView field, and both hold the same object.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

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

import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;
import com.netease.yunxin.kit.contactkit.ui.R;

public final class FunEntranceContactViewHolderBinding implements ViewBinding {
  /**
   * Same instance as the public rootView field; getRoot returns this one.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final RoundFrameLayout flIvIcon;

  @NonNull public final ImageView ivArrow;

  @NonNull public final ImageView ivIcon;

  /**
   * Not looked up as a child: bind fills it with the cast root view itself, so it equals
   * getRoot().
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView tvNumber;

  @NonNull public final TextView tvTitle;

  private FunEntranceContactViewHolderBinding(@NonNull ConstraintLayout root,
      @NonNull RoundFrameLayout flIvIcon, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.root = root;
    this.flIvIcon = flIvIcon;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FunEntranceContactViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunEntranceContactViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_entrance_contact_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunEntranceContactViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_iv_icon;
      RoundFrameLayout flIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIvIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a non-ConstraintLayout root throws
      // ClassCastException before tv_number or tv_title are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts yield the same
      // reference.
      return new FunEntranceContactViewHolderBinding(root, flIvIcon, ivArrow, ivIcon,
          (ConstraintLayout) rootView, tvNumber, tvTitle);
    }
    // Reached only through a break, so id is always one of the four IDs looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
