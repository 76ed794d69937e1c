/*
 * Wraps the user_info_activity_layout view tree so callers can reach its contact-info view and
 * back-title bar without searching for them. Both inflate overloads end in bind, so the same
 * missing-view check applies however the object is created.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.contactkit.ui.R;
import com.netease.yunxin.kit.contactkit.ui.view.ContactInfoView;

public final class UserInfoActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactInfoView contactUser;

  @NonNull
  public final BackTitleBar title;

  private UserInfoActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContactInfoView contactUser, @NonNull BackTitleBar title) {
    this.rootView = rootView;
    this.contactUser = contactUser;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its layout params from XML are not
    // applied by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_info_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the code after the block names exactly that view.
    missingId: {
      id = R.id.contact_user;
      ContactInfoView contactUser = ViewBindings.findChildViewById(rootView, id);
      if (contactUser == null) {
        break missingId;
      }

      id = R.id.title;
      BackTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserInfoActivityLayoutBinding((LinearLayout) rootView, contactUser, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
