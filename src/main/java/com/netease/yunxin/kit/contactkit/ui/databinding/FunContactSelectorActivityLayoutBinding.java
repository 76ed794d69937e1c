/*
 * Binds the contact selector screen's layout to typed fields. inflate builds the view tree from
 * fun_contact_selector_activity_layout and hands it to bind, which looks up the five required
 * children by ID and passes them, with the root LinearLayout, to the private constructor. The
 * fields are final, so a caller reads them once a factory method returns. If any child is missing,
 * binding stops with a NullPointerException that names its ID, so a layout edit that drops or
 * renames a view fails at bind time.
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

public final class FunContactSelectorActivityLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ContactListView contactListView;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final TextView emptyTv;

  @NonNull public final RecyclerView rvSelected;

  @NonNull public final BackTitleBar title;

  private FunContactSelectorActivityLayoutBinding(@NonNull LinearLayout rootView,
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
  public static FunContactSelectorActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunContactSelectorActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving attachment to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.fun_contact_selector_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunContactSelectorActivityLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the error message relies on.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both empty_tv and rv_selected
      // are absent, only empty_tv is reported.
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

      // The cast throws ClassCastException if the given view is not a LinearLayout, for example
      // when bind is given a child rather than the layout root.
      return new FunContactSelectorActivityLayoutBinding((LinearLayout) rootView, contactListView,
          emptyLayout, emptyTv, rvSelected, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
