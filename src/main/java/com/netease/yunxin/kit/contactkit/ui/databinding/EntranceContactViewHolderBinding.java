/*
 * Gives typed access to an item layout with a ConstraintLayout root: an ImageView inside a
 * RoundFrameLayout, a second ImageView and two TextViews. inflate passes the tree to bind, which
 * finds each child by id and builds the binding once all are found. The root is exposed twice,
 * through getRoot and through the public rootView field, and both refer to the same object.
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

public final class EntranceContactViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundFrameLayout flIvIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private EntranceContactViewHolderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundFrameLayout flIvIcon, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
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
    return rootView_;
  }

  @NonNull
  public static EntranceContactViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntranceContactViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false uses parent for layout params only. addView attaches the view when asked,
    // and it fails on a null parent.
    View root = inflater.inflate(R.layout.entrance_contact_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntranceContactViewHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // With ivArrow absent, fl_iv_icon passes, id becomes R.id.iv_arrow, the break skips the rest,
    // and the exception names iv_arrow.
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

      // The root is cast partway through with no lookup, since it is the view passed in. A root
      // that is not a ConstraintLayout therefore throws ClassCastException before tv_number and
      // tv_title are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // rootLayout is passed twice, filling both rootView_ and rootView with one object.
      return new EntranceContactViewHolderBinding(rootLayout, flIvIcon, ivArrow,
          ivIcon, rootLayout, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
