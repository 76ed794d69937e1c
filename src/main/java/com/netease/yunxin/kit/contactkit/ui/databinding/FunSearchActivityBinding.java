/*
 * Binds the search screen layout: a text input with a clear icon and a cancel button, a results
 * RecyclerView, and an empty-state layout with its image. inflate builds the tree and bind fetches
 * the six children in a fixed order, then casts the root to ConstraintLayout. Each field is final
 * and non-null once bind returns; otherwise bind throws a NullPointerException that names the
 * first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.contactkit.ui.R;

public final class FunSearchActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView cancelBtn;

  @NonNull public final ImageView clearIv;

  @NonNull public final ImageView emptyIv;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final EditText searchEt;

  @NonNull public final RecyclerView searchRv;

  private FunSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView clearIv, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull EditText searchEt, @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearIv = clearIv;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.searchEt = searchEt;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunSearchActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Order decides which ID is reported: if both searchEt and searchRv are missing, the message
      // names searchEt, because the block exits there.
      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FunSearchActivityBinding((ConstraintLayout) rootView, cancelBtn, clearIv, emptyIv,
          emptyLayout, searchEt, searchRv);
    }
    // getResourceName returns the full resource name of id, which becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
