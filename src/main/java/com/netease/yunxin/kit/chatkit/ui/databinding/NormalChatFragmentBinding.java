/*
 * Gives typed access to the normal_chat_fragment tree: a ConstraintLayout root holding a ChatView,
 * views for a top notice bar and a top-layout row, and a RecyclerView. A binding is built only
 * through bind, which both inflate overloads call and which can also be called directly on an
 * existing tree. bind finds all seven children by ID before calling the private constructor and
 * throws on the first one it cannot find, so every public field is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;

/**
 * ViewBinding for layout/normal_chat_fragment.xml
 */
@SuppressWarnings("all")
public final class NormalChatFragmentBinding implements ViewBinding {
  /**
   * The root type here is ConstraintLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final ImageView ivTopUp;

  @NonNull
  public final LinearLayout llChatTopLayout;

  @NonNull
  public final LinearLayout llTopNotice;

  @NonNull
  public final RecyclerView recyclerViewActivi;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvTopDown;

  /**
   * The argument order must mirror the call in bind. Several parameters share the LinearLayout or
   * TextView type, so swapping two of them would still compile.
   */
  private NormalChatFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ChatView chatView,
      @NonNull ImageView ivTopUp, @NonNull LinearLayout llChatTopLayout,
      @NonNull LinearLayout llTopNotice, @NonNull RecyclerView recyclerViewActivi,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvTopDown) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.ivTopUp = ivTopUp;
    this.llChatTopLayout = llChatTopLayout;
    this.llTopNotice = llTopNotice;
    this.recyclerViewActivi = recyclerViewActivi;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvTopDown = tvTopDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // still returning this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.normal_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    // Lookups run in field order, and each one sets id first, so a break leaves id holding the ID
    // of the view that came back null. Example: if iv_top_up is absent, chatView is found, id
    // becomes R.id.iv_top_up, the lookup returns null, and the error names iv_top_up.
    missingId: {
      id = R.id.chatView;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.iv_top_up;
      ImageView ivTopUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTopUp == null) {
        break missingId;
      }

      id = R.id.ll_chat_top_layout;
      LinearLayout llChatTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChatTopLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_notice;
      LinearLayout llTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (llTopNotice == null) {
        break missingId;
      }

      id = R.id.recyclerView_activi;
      // Typed as RecyclerView, so a view with this ID but of another class fails with
      // ClassCastException at this assignment instead of returning null.
      RecyclerView recyclerViewActivi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivi == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_down;
      TextView tvTopDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDown == null) {
        break missingId;
      }

      return new NormalChatFragmentBinding((ConstraintLayout) rootView, chatView, ivTopUp,
          llChatTopLayout, llTopNotice, recyclerViewActivi, tvNoticeTitle, tvTopDown);
    }
    // Only reached through a break, so id names a view the layout lacks. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
