/*
 * Binds a user search result row: an avatar, a name text and a nick text under a ConstraintLayout
 * root. bind checks the three IDs in order, and on the first miss it throws a NullPointerException
 * that carries that ID's resource name. Otherwise it returns an instance whose final fields point
 * at those child views.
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

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.contactkit.ui.R;

public final class FunSearchUserViewHolderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ContactAvatarView cavUserIcon;

  @NonNull public final TextView nameTv;

  @NonNull public final TextView nickTv;

  private FunSearchUserViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactAvatarView cavUserIcon, @NonNull TextView nameTv, @NonNull TextView nickTv) {
    this.rootView = rootView;
    this.cavUserIcon = cavUserIcon;
    this.nameTv = nameTv;
    this.nickTv = nickTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunSearchUserViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunSearchUserViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_search_user_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunSearchUserViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if cavUserIcon and nickTv are both absent, only cavUserIcon appears in the
      // message.
      id = R.id.cavUserIcon;
      ContactAvatarView cavUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (cavUserIcon == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nickTv;
      TextView nickTv = ViewBindings.findChildViewById(rootView, id);
      if (nickTv == null) {
        break missingId;
      }

      // Built only after all three lookups return non-null; the root cast throws
      // ClassCastException if the layout root is another type.
      return new FunSearchUserViewHolderBinding((ConstraintLayout) rootView, cavUserIcon, nameTv,
          nickTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
