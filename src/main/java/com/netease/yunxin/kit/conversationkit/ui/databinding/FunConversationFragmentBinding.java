/*
 * Wraps the view tree of the fun_conversation_fragment layout and exposes ten of its child views
 * as typed final fields, so callers reach them without repeated lookups. inflate builds the tree
 * from the layout and hands its root to bind, and bind can also be called directly on a tree built
 * elsewhere. bind finds each required view by id in a fixed order and creates the object only if
 * all of them are present. The root must be a LinearLayout, and getRoot returns that same view.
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

import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;
import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationView;

public final class FunConversationFragmentBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it receives to LinearLayout, so any other root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final FrameLayout bodyTopLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConversationView conversationView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final RoundFrameLayout searchLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FunConversationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull FrameLayout bodyTopLayout,
      @NonNull FrameLayout bottomLayout, @NonNull ConversationView conversationView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv, @NonNull TextView errorTv,
      @NonNull RoundFrameLayout searchLayout, @NonNull TitleBarView titleBar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bodyTopLayout = bodyTopLayout;
    this.bottomLayout = bottomLayout;
    this.conversationView = conversationView;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.errorTv = errorTv;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to any container.
   */
  @NonNull
  public static FunConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated unattached and then added by hand, so bind receives the layout's
   * own root rather than the parent. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it.
   */
  @NonNull
  public static FunConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that container, even
    // though attaching is left to the next step.
    View root = inflater.inflate(R.layout.fun_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding views with these ids, not only one built
   * by inflate.
   */
  @NonNull
  public static FunConversationFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The checks run in declaration order, so if both bodyLayout and titleBar are absent, the
      // exception names bodyLayout because it is tried first.
      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bodyTopLayout;
      FrameLayout bodyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTopLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.searchLayout;
      RoundFrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // Reached only when all ten lookups succeed; the cast of the root happens here, after every
      // lookup.
      return new FunConversationFragmentBinding((LinearLayout) rootView, bodyLayout, bodyTopLayout,
          bottomLayout, conversationView, emptyLayout, emptyTv, errorTv, searchLayout, titleBar,
          topLayout);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
