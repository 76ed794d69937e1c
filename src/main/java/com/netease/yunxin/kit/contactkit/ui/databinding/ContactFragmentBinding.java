/*
 * Gives typed access to a ConstraintLayout root that holds a ContactLayout and an empty-state
 * LinearLayout with its TextView. inflate builds the view tree and hands it to bind, which checks
 * the three children in order and only then builds the binding through the private constructor.
 * Callers display getRoot and reach the children through the public fields.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.contactkit.ui.R;
import com.netease.yunxin.kit.contactkit.ui.view.ContactLayout;

public final class ContactFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactLayout contactLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  private ContactFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactLayout contactLayout, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params without attaching the view. The explicit
    // addView does the attaching, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // On a failed lookup the break jumps past the return, and id then holds the failing id. So a
    // missing empty_tv, with the other two present, gives a message naming empty_tv.
    missingId: {
      id = R.id.contact_layout;
      ContactLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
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

      // The root is cast last, so a wrong root type shows up as ClassCastException rather than as
      // the missing-view message.
      return new ContactFragmentBinding((ConstraintLayout) rootView, contactLayout, emptyLayout,
          emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
