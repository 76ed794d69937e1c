/*
 * Holds references to the views of one verify_list_view_holder item: an avatar, a name, an unread
 * marker, verify and operate containers, accept, reject and action text views, and a result icon
 * and text. Both inflate overloads create the item tree and pass it to bind. bind finds eleven
 * children by id in order and fails with a NullPointerException naming the first one missing. The
 * ConstraintLayout root is exposed both through getRoot and through the public rootView field, and
 * both hold the same object.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.contactkit.ui.R;

public final class VerifyListViewHolderBinding implements ViewBinding {
  /**
   * Backs getRoot. It needs a name distinct from the public rootView field, although bind passes
   * the same object to both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final ImageView ivVerifyResult;

  @NonNull
  public final LinearLayout llyOperate;

  @NonNull
  public final LinearLayout llyVerify;

  @NonNull
  public final LinearLayout llyVerifyResult;

  /**
   * This is the same ConstraintLayout that getRoot returns, so changes made through either one
   * affect the single root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvVerifyResult;

  @NonNull
  public final TextView unreadTv;

  private VerifyListViewHolderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ContactAvatarView avatarView, @NonNull ImageView ivVerifyResult,
      @NonNull LinearLayout llyOperate, @NonNull LinearLayout llyVerify,
      @NonNull LinearLayout llyVerifyResult, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccept, @NonNull TextView tvAction, @NonNull TextView tvName,
      @NonNull TextView tvReject, @NonNull TextView tvVerifyResult, @NonNull TextView unreadTv) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.ivVerifyResult = ivVerifyResult;
    this.llyOperate = llyOperate;
    this.llyVerify = llyVerify;
    this.llyVerifyResult = llyVerifyResult;
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvVerifyResult = tvVerifyResult;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VerifyListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params while adding happens
    // separately below.
    View root = inflater.inflate(R.layout.verify_list_view_holder, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyListViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id holding that view's id. For example, a missing
    // tv_reject leaves id equal to R.id.tv_reject, and unread_tv is never checked.
    missingId: {
      id = R.id.avatar_view;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_verify_result;
      ImageView ivVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyResult == null) {
        break missingId;
      }

      id = R.id.lly_operate;
      LinearLayout llyOperate = ViewBindings.findChildViewById(rootView, id);
      if (llyOperate == null) {
        break missingId;
      }

      id = R.id.lly_verify;
      LinearLayout llyVerify = ViewBindings.findChildViewById(rootView, id);
      if (llyVerify == null) {
        break missingId;
      }

      id = R.id.lly_verify_result;
      LinearLayout llyVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (llyVerifyResult == null) {
        break missingId;
      }

      // The cast runs after the first five lookups. A missing avatar, icon or container is
      // therefore reported first. If all five exist and the root is not a ConstraintLayout,
      // ClassCastException is thrown before any text view is checked.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_verify_result;
      TextView tvVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyResult == null) {
        break missingId;
      }

      id = R.id.unread_tv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // constraintRoot fills both the rootView_ and rootView parameters.
      return new VerifyListViewHolderBinding(constraintRoot, avatarView,
          ivVerifyResult, llyOperate, llyVerify, llyVerifyResult, constraintRoot, tvAccept, tvAction,
          tvName, tvReject, tvVerifyResult, unreadTv);
    }
    // getResourceName converts the integer id into its full resource name so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
