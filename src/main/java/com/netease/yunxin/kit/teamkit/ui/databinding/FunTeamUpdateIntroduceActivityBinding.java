/*
 * Binds the id'd children of the fun_team_update_introduce_activity layout to typed final fields.
 * The inflate overloads build the tree and hand it to bind, which resolves each id in order and
 * builds the object only when every view exists, otherwise throwing a NullPointerException naming
 * the first missing id.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * The root and all seven child references are fixed at construction, so a binding stays tied to
 * one inflated tree.
 */
public final class FunTeamUpdateIntroduceActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View bg;

  /**
   * The text field that a caller reads and writes; the binding sets no text, hint or listener on
   * it.
   */
  @NonNull public final EditText etIntroduce;

  @NonNull public final ImageView ivCancel;

  @NonNull public final ImageView ivClear;

  @NonNull public final TextView tvFlag;

  @NonNull public final TextView tvSave;

  @NonNull public final TextView tvTitle;

  private FunTeamUpdateIntroduceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull EditText etIntroduce, @NonNull ImageView ivCancel,
      @NonNull ImageView ivClear, @NonNull TextView tvFlag, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.etIntroduce = etIntroduce;
    this.ivCancel = ivCancel;
    this.ivClear = ivClear;
    this.tvFlag = tvFlag;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTeamUpdateIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamUpdateIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attaching is left to the check below; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fun_team_update_introduce_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamUpdateIntroduceActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.etIntroduce;
      EditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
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

      // Reached only after all seven lookups succeeded; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new FunTeamUpdateIntroduceActivityBinding((ConstraintLayout) rootView, bg, etIntroduce,
          ivCancel, ivClear, tvFlag, tvSave, tvTitle);
    }
    // If only tvTitle is absent, id still holds R.id.tvTitle here, so the message ends in
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
