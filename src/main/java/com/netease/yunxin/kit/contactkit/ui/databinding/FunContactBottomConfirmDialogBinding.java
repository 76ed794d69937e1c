/*
 * Binds the fun_contact_bottom_confirm_dialog layout, whose ids are written in camel case
 * (tvCancel, tvDelete, tvTip), to three TextView fields under a ConstraintLayout root. bind
 * resolves the three ids in that order and builds the binding only if all are found. Otherwise it
 * throws a NullPointerException with the first missing resource name. inflate produces a detached
 * tree, optionally adds it to a parent, and always finishes in bind.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.contactkit.ui.R;

public final class FunContactBottomConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTip;

  private FunContactBottomConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunContactBottomConfirmDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing id is reported.
    int id;
    // Example: if only tvTip is absent, tvCancel and tvDelete resolve, id is left at R.id.tvTip,
    // and the break sends control to the error path below.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type is reported only after all three
      // texts were found.
      return new FunContactBottomConfirmDialogBinding((ConstraintLayout) rootView, tvCancel,
          tvDelete, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FunContactBottomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; whoever shows the dialog content must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunContactBottomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fun_contact_bottom_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
