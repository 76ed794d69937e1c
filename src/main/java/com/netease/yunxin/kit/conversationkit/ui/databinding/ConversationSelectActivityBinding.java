/*
 * Binds the conversation_select_activity layout, giving typed access to its back title bar,
 * subtitle text and conversation list. inflate expands the layout, attaches it to the caller's
 * parent when asked, and defers to bind, which checks the three children in turn and throws,
 * naming the first missing resource, before any holder is built.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationView;

public final class ConversationSelectActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final BackTitleBar conversationSelectorTitleBar;

  @NonNull public final ConversationView conversationSelectorView;

  @NonNull public final TextView conversationSubtitleTv;

  private ConversationSelectActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull BackTitleBar conversationSelectorTitleBar,
      @NonNull ConversationView conversationSelectorView,
      @NonNull TextView conversationSubtitleTv) {
    this.rootView = rootView;
    this.conversationSelectorTitleBar = conversationSelectorTitleBar;
    this.conversationSelectorView = conversationSelectorView;
    this.conversationSubtitleTv = conversationSubtitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationSelectActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // root is requested unattached so it stays the layout's own top view for bind; parent is only
    // used for layout params until the optional addView.
    View root = inflater.inflate(R.layout.conversation_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationSelectActivityBinding bind(@NonNull View rootView) {

    int id;
    missingId:
    {
      // ViewBindings.findChildViewById searches below the given root, skipping the root itself, so
      // each id here has to belong to a descendant of the inflated view.
      id = R.id.conversation_selector_title_bar;
      BackTitleBar conversationSelectorTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (conversationSelectorTitleBar == null) {
        break missingId;
      }

      id = R.id.conversation_selector_view;
      ConversationView conversationSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (conversationSelectorView == null) {
        break missingId;
      }

      id = R.id.conversation_subtitle_tv;
      TextView conversationSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationSubtitleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose top view is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new ConversationSelectActivityBinding(
          (LinearLayout) rootView,
          conversationSelectorTitleBar,
          conversationSelectorView,
          conversationSubtitleTv);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
