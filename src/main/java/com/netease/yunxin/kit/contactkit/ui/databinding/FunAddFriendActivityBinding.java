/*
 * Exposes ten views of the fun_add_friend_activity layout as final fields under a ConstraintLayout
 * root. inflate creates the view tree detached, adds it to a parent only if asked, and always
 * finishes in bind. bind resolves every id in a fixed order and builds the binding only when all
 * of them are present. If a view is missing, the sequence stops at once with a
 * NullPointerException that names the resource. So removing or renaming one of these ids in the
 * layout fails when the layout is inflated, not later when the field is first used.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.contactkit.ui.R;

public final class FunAddFriendActivityBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addFriendEmptyLayout;

  @NonNull
  public final TextView addFriendEmptyTv;

  @NonNull
  public final ImageView emptyStateIv;

  @NonNull
  public final EditText etAddFriendAccount;

  @NonNull
  public final ImageView ivAddFriendBack;

  @NonNull
  public final ImageView ivFriendClear;

  @NonNull
  public final LinearLayout layoutAddFriendInput;

  @NonNull
  public final LinearLayout layoutAddFriendTitle;

  @NonNull
  public final TextView tvAddFriendMore;

  @NonNull
  public final TextView tvAddFriendTitle;

  private FunAddFriendActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addFriendEmptyLayout, @NonNull TextView addFriendEmptyTv,
      @NonNull ImageView emptyStateIv, @NonNull EditText etAddFriendAccount,
      @NonNull ImageView ivAddFriendBack, @NonNull ImageView ivFriendClear,
      @NonNull LinearLayout layoutAddFriendInput, @NonNull LinearLayout layoutAddFriendTitle,
      @NonNull TextView tvAddFriendMore, @NonNull TextView tvAddFriendTitle) {
    this.rootView = rootView;
    this.addFriendEmptyLayout = addFriendEmptyLayout;
    this.addFriendEmptyTv = addFriendEmptyTv;
    this.emptyStateIv = emptyStateIv;
    this.etAddFriendAccount = etAddFriendAccount;
    this.ivAddFriendBack = ivAddFriendBack;
    this.ivFriendClear = ivFriendClear;
    this.layoutAddFriendInput = layoutAddFriendInput;
    this.layoutAddFriendTitle = layoutAddFriendTitle;
    this.tvAddFriendMore = tvAddFriendMore;
    this.tvAddFriendTitle = tvAddFriendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunAddFriendActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was just searched. Reaching the return at the end of the block means every
    // field is non-null. Example: if et_add_friend_account is absent, the first three lookups
    // succeed, id becomes R.id.et_add_friend_account, and the break fires. The message then names
    // that resource, and the six later ids are never checked.
    missingId: {
      id = R.id.add_friend_empty_layout;
      LinearLayout addFriendEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFriendEmptyLayout == null) {
        break missingId;
      }

      id = R.id.add_friend_empty_tv;
      TextView addFriendEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (addFriendEmptyTv == null) {
        break missingId;
      }

      id = R.id.empty_state_iv;
      ImageView emptyStateIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIv == null) {
        break missingId;
      }

      id = R.id.et_add_friend_account;
      EditText etAddFriendAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAddFriendAccount == null) {
        break missingId;
      }

      id = R.id.iv_add_friend_back;
      ImageView ivAddFriendBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriendBack == null) {
        break missingId;
      }

      id = R.id.iv_friend_clear;
      ImageView ivFriendClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendClear == null) {
        break missingId;
      }

      id = R.id.layout_add_friend_input;
      LinearLayout layoutAddFriendInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFriendInput == null) {
        break missingId;
      }

      id = R.id.layout_add_friend_title;
      LinearLayout layoutAddFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_more;
      TextView tvAddFriendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendMore == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_title;
      TextView tvAddFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all ten children were found.
      return new FunAddFriendActivityBinding((ConstraintLayout) rootView, addFriendEmptyLayout,
          addFriendEmptyTv, emptyStateIv, etAddFriendAccount, ivAddFriendBack, ivFriendClear,
          layoutAddFriendInput, layoutAddFriendTitle, tvAddFriendMore, tvAddFriendTitle);
    }
    // Turns the numeric id into its full resource name, so the exception text identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FunAddFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating a detached tree with no parent to supply layout params; the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunAddFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater. Passing parent still lets the inflater
    // build layout params from it, and attachment happens below by addView.
    View root = inflater.inflate(R.layout.fun_add_friend_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
