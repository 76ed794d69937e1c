/*
 * Binds the chat_location_pin_view_holder layout, a FrameLayout root, to typed fields for a plain
 * View, two text views and a FrameLayout map container. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds the four children in a fixed order. It returns a binding
 * only when all are present, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatLocationPinViewHolderBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the location_click id satisfies the lookup.
   */
  @NonNull public final View locationClick;

  @NonNull public final TextView locationItemAddress;

  @NonNull public final FrameLayout locationItemMapView;

  @NonNull public final TextView locationItemTitle;

  private ChatLocationPinViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull View locationClick, @NonNull TextView locationItemAddress,
      @NonNull FrameLayout locationItemMapView, @NonNull TextView locationItemTitle) {
    this.rootView = rootView;
    this.locationClick = locationClick;
    this.locationItemAddress = locationItemAddress;
    this.locationItemMapView = locationItemMapView;
    this.locationItemTitle = locationItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLocationPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLocationPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.chat_location_pin_view_holder, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLocationPinViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.location_click;
      // Checked first: when location_click and location_item_title are both missing, only
      // location_click is named.
      View locationClick = ViewBindings.findChildViewById(rootView, id);
      if (locationClick == null) {
        break missingId;
      }

      id = R.id.location_item_address;
      TextView locationItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationItemAddress == null) {
        break missingId;
      }

      id = R.id.location_item_map_view;
      // A view with this id that is not a FrameLayout raises ClassCastException at this
      // assignment, not the missing-view exception.
      FrameLayout locationItemMapView = ViewBindings.findChildViewById(rootView, id);
      if (locationItemMapView == null) {
        break missingId;
      }

      id = R.id.location_item_title;
      TextView locationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationItemTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; casting a root that is not a FrameLayout throws
      // ClassCastException.
      return new ChatLocationPinViewHolderBinding((FrameLayout) rootView, locationClick,
          locationItemAddress, locationItemMapView, locationItemTitle);
    }
    // Converts the failing int id into its package:id/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
