/*
 * Wraps the inflated location message layout, keeping typed references to its click view, address
 * and title text views, map container and rounded root so callers need not look them up again.
 * Callers either use an inflate overload, which loads the layout and passes its root to bind, or
 * call bind on a view they already hold. bind looks up each required child by id in a fixed order
 * and builds the binding only when all are found; otherwise it throws, naming the first id it
 * could not find. Every field is final and set once, so a binding stays tied to the view tree it
 * was built from.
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
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class NormalChatMessageLocationViewHolderBinding implements ViewBinding {
  /**
   * The same object as locationItemRoot, because bind passes the root view into both constructor
   * slots.
   */
  @NonNull private final RoundFrameLayout rootView;

  @NonNull public final View locationClick;

  @NonNull public final TextView locationItemAddress;

  @NonNull public final FrameLayout locationItemMapView;

  /**
   * Filled by casting the root view itself rather than by a child lookup, so it always equals
   * getRoot().
   */
  @NonNull public final RoundFrameLayout locationItemRoot;

  @NonNull public final TextView locationItemTitle;

  private NormalChatMessageLocationViewHolderBinding(@NonNull RoundFrameLayout rootView,
      @NonNull View locationClick, @NonNull TextView locationItemAddress,
      @NonNull FrameLayout locationItemMapView, @NonNull RoundFrameLayout locationItemRoot,
      @NonNull TextView locationItemTitle) {
    this.rootView = rootView;
    this.locationClick = locationClick;
    this.locationItemAddress = locationItemAddress;
    this.locationItemMapView = locationItemMapView;
    this.locationItemRoot = locationItemRoot;
    this.locationItemTitle = locationItemTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static NormalChatMessageLocationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageLocationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so the parent only
    // supplies layout params and the attach happens through addView below; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.normal_chat_message_location_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageLocationViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it runs, so a break leaves id holding the failing id; when
    // several views are missing, this order decides which one is reported, e.g. with both
    // location_item_address and location_item_title absent only the address id is named.
    missingId: {
      id = R.id.location_click;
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
      FrameLayout locationItemMapView = ViewBindings.findChildViewById(rootView, id);
      if (locationItemMapView == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a RoundFrameLayout this throws
      // ClassCastException, and it does so before the title lookup runs.
      RoundFrameLayout locationItemRoot = (RoundFrameLayout) rootView;

      id = R.id.location_item_title;
      TextView locationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationItemTitle == null) {
        break missingId;
      }

      return new NormalChatMessageLocationViewHolderBinding((RoundFrameLayout) rootView,
          locationClick, locationItemAddress, locationItemMapView, locationItemRoot,
          locationItemTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/location_item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
