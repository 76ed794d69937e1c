/*
 * Holds typed, final references to the root LinearLayout and the child views of the fun_chat_view
 * layout, so callers reach them as fields instead of repeated ID lookups. Callers go through
 * inflate, which builds the view tree and hands it to bind, or they call bind directly on a tree
 * inflated elsewhere. bind looks up each child by resource ID and only then calls the private
 * constructor. Either every view is found and a binding is returned, or an exception naming the
 * first missing ID is thrown, so no field of a built binding is ever null.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.fun.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * ViewBinding for layout/fun_chat_view.xml
 */
@SuppressWarnings("all")
public final class FunChatViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the layout's top-level
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from a view that bind has
   * already checked for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final FrameLayout bodyBottomLayout;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final FrameLayout bodyTopLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final MessageBottomLayout chatBottomInputLayout;

  @NonNull
  public final ImageView chatMsgMultiDeleteIv;

  @NonNull
  public final LinearLayout chatMsgMultiDeleteLayout;

  @NonNull
  public final ImageView chatMsgMultiForwardIv;

  @NonNull
  public final LinearLayout chatMsgMultiForwardLayout;

  @NonNull
  public final FrameLayout chatMsgMultiSelectLayout;

  @NonNull
  public final ImageView chatMsgSingleForwardIv;

  @NonNull
  public final LinearLayout chatMsgSingleForwardLayout;

  @NonNull
  public final EditText chatRichContentEt;

  @NonNull
  public final FrameLayout chatRichLayout;

  @NonNull
  public final ImageView chatRichSend;

  @NonNull
  public final FrameLayout chatRichSendLayout;

  @NonNull
  public final ImageView chatRichSwitch;

  @NonNull
  public final FrameLayout chatRichSwitchLayout;

  @NonNull
  public final EditText chatRichTitleEt;

  @NonNull
  public final TextView inputTip;

  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final TextView notificationTextView;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind. Most arguments share a type (FrameLayout, ImageView, LinearLayout), so
   * swapping two of them would still compile and would wire the wrong view to a field.
   */
  private FunChatViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bodyBottomLayout,
      @NonNull FrameLayout bodyLayout, @NonNull FrameLayout bodyTopLayout,
      @NonNull FrameLayout bottomLayout, @NonNull MessageBottomLayout chatBottomInputLayout,
      @NonNull ImageView chatMsgMultiDeleteIv,
      @NonNull LinearLayout chatMsgMultiDeleteLayout,
      @NonNull ImageView chatMsgMultiForwardIv,
      @NonNull LinearLayout chatMsgMultiForwardLayout,
      @NonNull FrameLayout chatMsgMultiSelectLayout,
      @NonNull ImageView chatMsgSingleForwardIv,
      @NonNull LinearLayout chatMsgSingleForwardLayout, @NonNull EditText chatRichContentEt,
      @NonNull FrameLayout chatRichLayout, @NonNull ImageView chatRichSend,
      @NonNull FrameLayout chatRichSendLayout, @NonNull ImageView chatRichSwitch,
      @NonNull FrameLayout chatRichSwitchLayout, @NonNull EditText chatRichTitleEt,
      @NonNull TextView inputTip, @NonNull ChatMessageListView messageView,
      @NonNull TextView notificationTextView, @NonNull BackTitleBar titleBar,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.bodyBottomLayout = bodyBottomLayout;
    this.bodyLayout = bodyLayout;
    this.bodyTopLayout = bodyTopLayout;
    this.bottomLayout = bottomLayout;
    this.chatBottomInputLayout = chatBottomInputLayout;
    this.chatMsgMultiDeleteIv = chatMsgMultiDeleteIv;
    this.chatMsgMultiDeleteLayout = chatMsgMultiDeleteLayout;
    this.chatMsgMultiForwardIv = chatMsgMultiForwardIv;
    this.chatMsgMultiForwardLayout = chatMsgMultiForwardLayout;
    this.chatMsgMultiSelectLayout = chatMsgMultiSelectLayout;
    this.chatMsgSingleForwardIv = chatMsgSingleForwardIv;
    this.chatMsgSingleForwardLayout = chatMsgSingleForwardLayout;
    this.chatRichContentEt = chatRichContentEt;
    this.chatRichLayout = chatRichLayout;
    this.chatRichSend = chatRichSend;
    this.chatRichSendLayout = chatRichSendLayout;
    this.chatRichSwitch = chatRichSwitch;
    this.chatRichSwitchLayout = chatRichSwitchLayout;
    this.chatRichTitleEt = chatRichTitleEt;
    this.inputTip = inputTip;
    this.messageView = messageView;
    this.notificationTextView = notificationTextView;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get the LinearLayout without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Use this overload when no parent is known: the root is inflated detached, gets no layout
   * params from a parent, and the caller must add it to a container.
   */
  @NonNull
  public static FunChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the inflater still uses parent to build the
   * root's layout params but returns the layout's own root view rather than the parent. The root
   * is then added by hand when requested. When attachToParent is true, parent must be non-null or
   * addView fails.
   */
  @NonNull
  public static FunChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation path ends in bind, so the missing-view check applies to freshly inflated
    // trees as well as to trees passed in directly.
    return bind(root);
  }

  /**
   * Resolves all twenty-four child views in a fixed order, and the first null result leaves the
   * labelled block early with id still set to that view's ID. Example: if bodyTopLayout is
   * missing, id was last set to R.id.bodyTopLayout, the break skips the remaining lookups, and the
   * exception names that resource. When several views are missing, only the earliest in this order
   * is reported.
   */
  @NonNull
  public static FunChatViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource ID for the error message.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path with a
    // single break, instead of nesting two dozen ifs.
    missingId: {
      // id must be assigned before each lookup, not after, so that a break carries the ID of the
      // view that was just not found.
      id = R.id.bodyBottomLayout;
      FrameLayout bodyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyBottomLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.chatBottomInputLayout;
      // findChildViewById returns the view typed by the assignment target. A view with this ID but
      // of another class therefore fails here with a ClassCastException rather than coming back
      // null.
      MessageBottomLayout chatBottomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomInputLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiDeleteIv;
      ImageView chatMsgMultiDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiDeleteIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiDeleteLayout;
      LinearLayout chatMsgMultiDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiDeleteLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiForwardIv;
      ImageView chatMsgMultiForwardIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiForwardIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiForwardLayout;
      LinearLayout chatMsgMultiForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiForwardLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiSelectLayout;
      FrameLayout chatMsgMultiSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiSelectLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleForwardIv;
      ImageView chatMsgSingleForwardIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgSingleForwardIv == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleForwardLayout;
      LinearLayout chatMsgSingleForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgSingleForwardLayout == null) {
        break missingId;
      }

      id = R.id.chatRichContentEt;
      EditText chatRichContentEt = ViewBindings.findChildViewById(rootView, id);
      if (chatRichContentEt == null) {
        break missingId;
      }

      id = R.id.chatRichLayout;
      FrameLayout chatRichLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRichLayout == null) {
        break missingId;
      }

      id = R.id.chatRichSend;
      ImageView chatRichSend = ViewBindings.findChildViewById(rootView, id);
      if (chatRichSend == null) {
        break missingId;
      }

      id = R.id.chatRichSendLayout;
      FrameLayout chatRichSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRichSendLayout == null) {
        break missingId;
      }

      id = R.id.chatRichSwitch;
      ImageView chatRichSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatRichSwitch == null) {
        break missingId;
      }

      id = R.id.chatRichSwitchLayout;
      FrameLayout chatRichSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRichSwitchLayout == null) {
        break missingId;
      }

      id = R.id.chatRichTitleEt;
      EditText chatRichTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (chatRichTitleEt == null) {
        break missingId;
      }

      id = R.id.inputTip;
      TextView inputTip = ViewBindings.findChildViewById(rootView, id);
      if (inputTip == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BackTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast assumes the layout's root is
      // a LinearLayout and throws ClassCastException for any other root type.
      return new FunChatViewBinding((LinearLayout) rootView, bodyBottomLayout, bodyLayout,
          bodyTopLayout, bottomLayout, chatBottomInputLayout, chatMsgMultiDeleteIv,
          chatMsgMultiDeleteLayout, chatMsgMultiForwardIv, chatMsgMultiForwardLayout,
          chatMsgMultiSelectLayout, chatMsgSingleForwardIv, chatMsgSingleForwardLayout,
          chatRichContentEt, chatRichLayout, chatRichSend, chatRichSendLayout, chatRichSwitch,
          chatRichSwitchLayout, chatRichTitleEt, inputTip, messageView, notificationTextView, titleBar,
          titleLayout);
    }
    // Turns the saved integer ID into its package:type/entry resource name, so the message points
    // at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as an exception rather than returned as null, so a binding instance
    // always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
