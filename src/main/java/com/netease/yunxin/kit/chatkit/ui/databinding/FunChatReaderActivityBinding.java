/*
 * Connects the fun_chat_reader_activity layout to a holder exposing its LinearLayout root, a
 * TabLayout, a BackTitleBar and a ViewPager2. inflate creates the tree and passes its root to
 * bind. bind resolves the three children in turn and either returns a complete holder or throws,
 * naming the first id it could not find. getRoot hands back the LinearLayout, which the caller
 * installs as its content view.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class FunChatReaderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FunChatReaderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull BackTitleBar titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatReaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatReaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout params here; adding the root to it is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.fun_chat_reader_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatReaderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as tabLayout, titleBar, viewPager; if the layout has tabLayout but no titleBar,
    // the exception reports titleBar, and viewPager is never looked up.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BackTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // bind takes a plain View, so passing a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FunChatReaderActivityBinding((LinearLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
