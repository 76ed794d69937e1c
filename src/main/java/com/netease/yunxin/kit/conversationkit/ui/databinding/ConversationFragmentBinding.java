/*
 * Binds the conversation_fragment layout to typed references for its title bar, top and body
 * containers, conversation list, divider line, empty state and error text. inflate expands the
 * layout and passes its root to bind, which resolves every required child in a fixed order and
 * builds the immutable holder only once all ten are found. The first lookup that fails ends the
 * search, and bind throws a NullPointerException naming that view's resource, so callers never
 * receive a partly filled binding.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationView;

public final class ConversationFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the top LinearLayout through
   * the ViewBinding interface.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout bodyLayout;

  @NonNull public final FrameLayout bodyTopLayout;

  @NonNull public final FrameLayout bottomLayout;

  @NonNull public final View conversationLine;

  @NonNull public final ConversationView conversationView;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final TextView emptyTv;

  @NonNull public final TextView errorTv;

  @NonNull public final TitleBarView titleBar;

  @NonNull public final LinearLayout topLayout;

  private ConversationFragmentBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout,
      @NonNull FrameLayout bodyTopLayout,
      @NonNull FrameLayout bottomLayout,
      @NonNull View conversationLine,
      @NonNull ConversationView conversationView,
      @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv,
      @NonNull TextView errorTv,
      @NonNull TitleBarView titleBar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bodyTopLayout = bodyTopLayout;
    this.bottomLayout = bottomLayout;
    this.conversationLine = conversationLine;
    this.conversationView = conversationView;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.errorTv = errorTv;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root equal to the layout's own top view, because
    // the inflater would otherwise return the parent, while parent still supplies layout params;
    // when the caller asks, the view is attached by hand below.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {

    // id always holds the resource last looked up, so after a break it names exactly the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, which skips the
    // constructor and falls through to the error below.
    missingId:
    {
      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bodyTopLayout;
      // Lookups run in this order, so if bodyLayout is found but bodyTopLayout is not, id is
      // R.id.bodyTopLayout and the message reports that name even if later views are missing too.
      FrameLayout bodyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTopLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.conversationLine;
      View conversationLine = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine == null) {
        break missingId;
      }

      id = R.id.conversationView;
      ConversationView conversationView = ViewBindings.findChildViewById(rootView, id);
      if (conversationView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ConversationFragmentBinding(
          (LinearLayout) rootView,
          bodyLayout,
          bodyTopLayout,
          bottomLayout,
          conversationLine,
          conversationView,
          emptyLayout,
          emptyTv,
          errorTv,
          titleBar,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
