/*
 * Binds the pin-list screen layout, chat_pin_activity, to typed fields so callers reach its views
 * without repeated ID lookups. Either inflate overload builds the tree from the layout and passes
 * the root to bind. bind finds each of the nine required children by ID, in a fixed order, and
 * builds the object only if all of them are present. The finished instance holds the same view
 * references for its whole life, and getRoot returns the top-level LinearLayout that was passed to
 * bind.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * Instances exist only after bind has found every view, so a caller holding one can use each
 * public field without a null check.
 */
public final class ChatPinActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so a layout whose top
   * element is another type fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView emptyIv;

  @NonNull public final TextView emptyTv;

  @NonNull public final LinearLayout pinBodyLayout;

  @NonNull public final LinearLayout pinEmptyView;

  @NonNull public final TextView pinNetworkErrorTv;

  @NonNull public final RecyclerView pinRecyclerView;

  @NonNull public final View pinSplitLine;

  @NonNull public final BackTitleBar pinTitleBar;

  @NonNull public final LinearLayout pinTopLayout;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private ChatPinActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView emptyIv,
      @NonNull TextView emptyTv,
      @NonNull LinearLayout pinBodyLayout,
      @NonNull LinearLayout pinEmptyView,
      @NonNull TextView pinNetworkErrorTv,
      @NonNull RecyclerView pinRecyclerView,
      @NonNull View pinSplitLine,
      @NonNull BackTitleBar pinTitleBar,
      @NonNull LinearLayout pinTopLayout) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.pinBodyLayout = pinBodyLayout;
    this.pinEmptyView = pinEmptyView;
    this.pinNetworkErrorTv = pinNetworkErrorTv;
    this.pinRecyclerView = pinRecyclerView;
    this.pinSplitLine = pinSplitLine;
    this.pinTitleBar = pinTitleBar;
    this.pinTopLayout = pinTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout_ attributes have no parent to build
    // LayoutParams from until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPinActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching LayoutParams for the root, and
    // attachment is done here by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_pin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPinActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the ID that
    // failed, so the code after it names the first missing view in lookup order. For example, if
    // empty_iv is found but empty_tv is not, the message names empty_tv.
    missingId: {
      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.pin_body_layout;
      LinearLayout pinBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinBodyLayout == null) {
        break missingId;
      }

      id = R.id.pin_empty_view;
      LinearLayout pinEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pinEmptyView == null) {
        break missingId;
      }

      id = R.id.pin_network_error_tv;
      TextView pinNetworkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (pinNetworkErrorTv == null) {
        break missingId;
      }

      id = R.id.pin_recycler_view;
      RecyclerView pinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pinRecyclerView == null) {
        break missingId;
      }

      id = R.id.pin_split_line;
      View pinSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (pinSplitLine == null) {
        break missingId;
      }

      id = R.id.pin_title_bar;
      BackTitleBar pinTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pinTitleBar == null) {
        break missingId;
      }

      id = R.id.pin_top_layout;
      LinearLayout pinTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinTopLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself is cast here and is never
      // looked up.
      return new ChatPinActivityBinding((LinearLayout) rootView, emptyIv, emptyTv, pinBodyLayout,
          pinEmptyView, pinNetworkErrorTv, pinRecyclerView, pinSplitLine, pinTitleBar,
          pinTopLayout);
    }
    // Turns the numeric ID left from the failed step into its full resource name, so the exception
    // says which view is absent instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
