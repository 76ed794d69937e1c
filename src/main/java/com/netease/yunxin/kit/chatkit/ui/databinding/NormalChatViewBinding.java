/*
 * Gives typed access to the views of the normal_chat_view layout, rooted at a LinearLayout. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * each required child by id and builds the binding only when all of them are found; if any is
 * absent it throws a NullPointerException naming that id. The binding keeps no state besides the
 * found views, and getRoot hands back the same root that bind received.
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
import com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class NormalChatViewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout there, so a root of any other type
   * fails with a ClassCastException before an instance exists.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final MessageBottomLayout chatBottomInputLayout;

  @NonNull public final ImageView chatMsgMultiDeleteIv;

  @NonNull public final FrameLayout chatMsgMultiDeleteLayout;

  @NonNull public final FrameLayout chatMsgMultiSelectLayout;

  @NonNull public final ImageView chatMsgMultiTransmitIv;

  @NonNull public final FrameLayout chatMsgMultiTransmitLayout;

  @NonNull public final ImageView chatMsgSingleTransmitIv;

  @NonNull public final FrameLayout chatMsgSingleTransmitLayout;

  @NonNull public final EditText chatRichContentEt;

  @NonNull public final FrameLayout chatRichLayout;

  @NonNull public final ImageView chatRichSend;

  @NonNull public final FrameLayout chatRichSendLayout;

  @NonNull public final ImageView chatRichSwitch;

  @NonNull public final FrameLayout chatRichSwitchLayout;

  @NonNull public final EditText chatRichTitleEt;

  @NonNull public final FrameLayout chatViewBody;

  @NonNull public final FrameLayout chatViewBodyBottom;

  @NonNull public final FrameLayout chatViewBodyTop;

  @NonNull public final FrameLayout chatViewBottom;

  @NonNull public final BackTitleBar chatViewTitle;

  @NonNull public final FrameLayout chatViewTitleLayout;

  @NonNull public final ChatMessageListView messageView;

  @NonNull public final TextView tvInputTip;

  @NonNull public final TextView tvNotification;

  /**
   * Private, so bind is the only way to obtain an instance; every argument has already been
   * null-checked there, which is what the NonNull annotations on the public fields rely on.
   */
  private NormalChatViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull MessageBottomLayout chatBottomInputLayout,
      @NonNull ImageView chatMsgMultiDeleteIv,
      @NonNull FrameLayout chatMsgMultiDeleteLayout,
      @NonNull FrameLayout chatMsgMultiSelectLayout,
      @NonNull ImageView chatMsgMultiTransmitIv,
      @NonNull FrameLayout chatMsgMultiTransmitLayout,
      @NonNull ImageView chatMsgSingleTransmitIv,
      @NonNull FrameLayout chatMsgSingleTransmitLayout,
      @NonNull EditText chatRichContentEt,
      @NonNull FrameLayout chatRichLayout,
      @NonNull ImageView chatRichSend,
      @NonNull FrameLayout chatRichSendLayout,
      @NonNull ImageView chatRichSwitch,
      @NonNull FrameLayout chatRichSwitchLayout,
      @NonNull EditText chatRichTitleEt,
      @NonNull FrameLayout chatViewBody,
      @NonNull FrameLayout chatViewBodyBottom,
      @NonNull FrameLayout chatViewBodyTop,
      @NonNull FrameLayout chatViewBottom,
      @NonNull BackTitleBar chatViewTitle,
      @NonNull FrameLayout chatViewTitleLayout,
      @NonNull ChatMessageListView messageView,
      @NonNull TextView tvInputTip,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.chatBottomInputLayout = chatBottomInputLayout;
    this.chatMsgMultiDeleteIv = chatMsgMultiDeleteIv;
    this.chatMsgMultiDeleteLayout = chatMsgMultiDeleteLayout;
    this.chatMsgMultiSelectLayout = chatMsgMultiSelectLayout;
    this.chatMsgMultiTransmitIv = chatMsgMultiTransmitIv;
    this.chatMsgMultiTransmitLayout = chatMsgMultiTransmitLayout;
    this.chatMsgSingleTransmitIv = chatMsgSingleTransmitIv;
    this.chatMsgSingleTransmitLayout = chatMsgSingleTransmitLayout;
    this.chatRichContentEt = chatRichContentEt;
    this.chatRichLayout = chatRichLayout;
    this.chatRichSend = chatRichSend;
    this.chatRichSendLayout = chatRichSendLayout;
    this.chatRichSwitch = chatRichSwitch;
    this.chatRichSwitchLayout = chatRichSwitchLayout;
    this.chatRichTitleEt = chatRichTitleEt;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
    this.chatViewBottom = chatViewBottom;
    this.chatViewTitle = chatViewTitle;
    this.chatViewTitleLayout = chatViewTitleLayout;
    this.messageView = messageView;
    this.tvInputTip = tvInputTip;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not resolved
    // into LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than the parent; the parent is passed only so that LayoutParams can be built from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.normal_chat_view, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below.
    missingId: {
      id = R.id.chatBottomInputLayout;
      // Each lookup searches the descendants of rootView. The first null ends the checks, so only
      // the earliest missing id in this order is reported: if both chatRichSend and
      // tv_notification are absent, the message names chatRichSend.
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
      FrameLayout chatMsgMultiDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiDeleteLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiSelectLayout;
      FrameLayout chatMsgMultiSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiSelectLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiTransmitIv;
      ImageView chatMsgMultiTransmitIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiTransmitIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiTransmitLayout;
      FrameLayout chatMsgMultiTransmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMultiTransmitLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleTransmitIv;
      ImageView chatMsgSingleTransmitIv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgSingleTransmitIv == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleTransmitLayout;
      FrameLayout chatMsgSingleTransmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgSingleTransmitLayout == null) {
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

      // These resource ids use snake_case while the fields use camelCase; the field name is what
      // callers use, and the id is what must match the layout file.
      id = R.id.chat_view_body;
      FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      FrameLayout chatViewBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      FrameLayout chatViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.chat_view_title_layout;
      FrameLayout chatViewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitleLayout == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view; the cast is where a root that is not a
      // LinearLayout would fail.
      return new NormalChatViewBinding((LinearLayout) rootView, chatBottomInputLayout,
          chatMsgMultiDeleteIv, chatMsgMultiDeleteLayout, chatMsgMultiSelectLayout,
          chatMsgMultiTransmitIv, chatMsgMultiTransmitLayout, chatMsgSingleTransmitIv,
          chatMsgSingleTransmitLayout, chatRichContentEt, chatRichLayout, chatRichSend,
          chatRichSendLayout, chatRichSwitch, chatRichSwitchLayout, chatRichTitleEt, chatViewBody,
          chatViewBodyBottom, chatViewBodyTop, chatViewBottom, chatViewTitle, chatViewTitleLayout,
          messageView, tvInputTip, tvNotification);
    }
    // getResourceName gives the full "package:type/entry" form of the id for the error message. An
    // id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
