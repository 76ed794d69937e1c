/*
 * Holds direct references to the views of user_info_layout: a FrameLayout root with an avatar,
 * dividers, a friend section, a comment row, a blacklist switch and many text views. Both inflate
 * overloads build the tree from the layout resource and pass it to bind. bind looks up all
 * nineteen children by id in a fixed order and constructs the binding only when every one is
 * found. Callers then read the public fields instead of searching the tree themselves.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.contactkit.ui.R;

public final class UserInfoLayoutBinding implements ViewBinding {
  /**
   * This is the root that was passed to bind, cast to FrameLayout. getRoot returns it so the
   * caller can place the whole tree in an activity or a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final View divideLine1;

  @NonNull
  public final View divideLine2;

  @NonNull
  public final View divideLine3;

  @NonNull
  public final LinearLayout llyFriend;

  @NonNull
  public final RelativeLayout rlyComment;

  @NonNull
  public final SwitchCompat scBlackList;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureTitle;

  /**
   * Instances come only from bind, which reaches this constructor after every lookup has returned
   * a non-null view.
   */
  private UserInfoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ContactAvatarView avatarView, @NonNull View divideLine1,
      @NonNull View divideLine2, @NonNull View divideLine3, @NonNull LinearLayout llyFriend,
      @NonNull RelativeLayout rlyComment, @NonNull SwitchCompat scBlackList,
      @NonNull TextView tvAccount, @NonNull TextView tvBirthday, @NonNull TextView tvChat,
      @NonNull TextView tvComment, @NonNull TextView tvCommentName, @NonNull TextView tvDelete,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSignature,
      @NonNull TextView tvSignatureTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.divideLine1 = divideLine1;
    this.divideLine2 = divideLine2;
    this.divideLine3 = divideLine3;
    this.llyFriend = llyFriend;
    this.rlyComment = rlyComment;
    this.scBlackList = scBlackList;
    this.tvAccount = tvAccount;
    this.tvBirthday = tvBirthday;
    this.tvChat = tvChat;
    this.tvComment = tvComment;
    this.tvCommentName = tvCommentName;
    this.tvDelete = tvDelete;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSignature = tvSignature;
    this.tvSignatureTitle = tvSignatureTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its XML layout params are not applied by
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params while adding happens
    // separately below.
    View root = inflater.inflate(R.layout.user_info_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id. For example, if tv_birthday is absent, the eight lookups before it succeed, the break
    // leaves id equal to R.id.tv_birthday, and the exception names that id. Views after it are not
    // checked, so only the first missing one is reported.
    missingId: {
      id = R.id.avatar_view;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.divide_line1;
      View divideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine1 == null) {
        break missingId;
      }

      id = R.id.divide_line2;
      View divideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine2 == null) {
        break missingId;
      }

      id = R.id.divide_line3;
      View divideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine3 == null) {
        break missingId;
      }

      id = R.id.lly_friend;
      LinearLayout llyFriend = ViewBindings.findChildViewById(rootView, id);
      if (llyFriend == null) {
        break missingId;
      }

      id = R.id.rly_comment;
      RelativeLayout rlyComment = ViewBindings.findChildViewById(rootView, id);
      if (rlyComment == null) {
        break missingId;
      }

      id = R.id.sc_black_list;
      // The view's class is checked at this assignment, so a view with this id that is not a
      // SwitchCompat throws ClassCastException instead of a missing-view error.
      SwitchCompat scBlackList = ViewBindings.findChildViewById(rootView, id);
      if (scBlackList == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_signature_title;
      TextView tvSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the layout's root to
      // be a FrameLayout, otherwise ClassCastException is thrown.
      return new UserInfoLayoutBinding((FrameLayout) rootView, avatarView, divideLine1, divideLine2,
          divideLine3, llyFriend, rlyComment, scBlackList, tvAccount, tvBirthday, tvChat,
          tvComment, tvCommentName, tvDelete, tvEmail, tvEmailTitle, tvName, tvPhone, tvSignature,
          tvSignatureTitle);
    }
    // getResourceName turns the integer id into its full resource name so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, so code that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
