/*
 * Gives typed access to a screen laid out under a LinearLayout root: a BackTitleBar, a
 * RecyclerView, a ContactListView, and an empty-state LinearLayout with its TextView. Both inflate
 * overloads hand off to bind, which looks up the five children in turn and builds the binding only
 * when every one is found. The returned object just holds these references: its fields are final
 * and set once in the private constructor.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.contactkit.ui.R;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListView;

public final class ContactSelectorActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final BackTitleBar title;

  private ContactSelectorActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView contactListView, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv, @NonNull RecyclerView rvSelected, @NonNull BackTitleBar title) {
    this.rootView = rootView;
    this.contactListView = contactListView;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.rvSelected = rvSelected;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSelectorActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSelectorActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_selector_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSelectorActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported. If both rv_selected
    // and title were missing, the message would name rv_selected, because it is checked first.
    missingId: {
      id = R.id.contact_listView;
      ContactListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.title;
      BackTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when all lookups pass; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ContactSelectorActivityLayoutBinding((LinearLayout) rootView, contactListView,
          emptyLayout, emptyTv, rvSelected, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
