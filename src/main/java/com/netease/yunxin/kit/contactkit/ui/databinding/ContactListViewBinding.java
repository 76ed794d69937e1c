/*
 * Gives typed access to the parts of a list view under a ConstraintLayout root: a RecyclerView, an
 * IndexBar, and an empty-state group made of a FrameLayout, an ImageView and a TextView. inflate
 * creates the tree and passes it to bind, which finds the five children in turn and builds the
 * binding only if every one is present. The binding itself sets no content or visibility; it only
 * holds the references.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.contactkit.ui.R;
import com.netease.yunxin.kit.contactkit.ui.indexbar.IndexBar;

public final class ContactListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactEmptyTv;

  @NonNull
  public final FrameLayout contactEmptyView;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final ImageView emptyStateIv;

  @NonNull
  public final IndexBar indexBar;

  private ContactListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactEmptyTv, @NonNull FrameLayout contactEmptyView,
      @NonNull RecyclerView contactList, @NonNull ImageView emptyStateIv,
      @NonNull IndexBar indexBar) {
    this.rootView = rootView;
    this.contactEmptyTv = contactEmptyTv;
    this.contactEmptyView = contactEmptyView;
    this.contactList = contactList;
    this.emptyStateIv = emptyStateIv;
    this.indexBar = indexBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here. Attaching happens in the next step,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.contact_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break carries the failing id to the error path. For example, if contact_empty_tv and
    // contact_empty_view are found but contactList is not, id is R.id.contactList, and
    // getResourceName turns it into a package:id/contactList name for the message.
    missingId: {
      id = R.id.contact_empty_tv;
      TextView contactEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (contactEmptyTv == null) {
        break missingId;
      }

      id = R.id.contact_empty_view;
      FrameLayout contactEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (contactEmptyView == null) {
        break missingId;
      }

      id = R.id.contactList;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.emptyStateIv;
      ImageView emptyStateIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIv == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      // The root cast happens after every lookup; any other root type throws ClassCastException.
      return new ContactListViewBinding((ConstraintLayout) rootView, contactEmptyTv,
          contactEmptyView, contactList, emptyStateIv, indexBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
