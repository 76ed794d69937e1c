/*
 * Binds a search result section title: a divider view and a title text under a ConstraintLayout
 * root. It follows the same inflate-then-bind sequence and fails with the name of the first
 * missing ID.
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

public final class FunSearchTitleViewHolderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the divider's lookup accepts a view of any class with that ID.
   */
  @NonNull public final View titleDivide;

  @NonNull public final TextView tvTitle;

  private FunSearchTitleViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View titleDivide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleDivide = titleDivide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunSearchTitleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunSearchTitleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_search_title_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunSearchTitleViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleDivide;
      View titleDivide = ViewBindings.findChildViewById(rootView, id);
      if (titleDivide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FunSearchTitleViewHolderBinding((ConstraintLayout) rootView, titleDivide,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
