/*
 * Holds typed references to the views of the normal_chat_message_bottom_view layout: a
 * ConstraintLayout root with two edit texts, switch controls, a reply strip, a record view, an
 * emoji picker and an action panel. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated tree to bind. Both routes end in bind, which finds
 * each view by id and is the only caller of the private constructor. When bind returns, every
 * field is non-null; if an id is missing or the root has the wrong type, it throws instead of
 * returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class NormalChatMessageBottomViewBinding implements ViewBinding {
  /**
   * The top view of the bound tree; chatMessageInputRoot holds this same object because bind fills
   * both from the one rootView argument.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView chatMessageActionContainer;

  @NonNull public final ViewPager2 chatMessageActionsPanel;

  /**
   * A ConstraintLayout Group has no children of its own; setting its visibility applies to the
   * views it references in the layout.
   */
  @NonNull public final Group chatMessageEditInput;

  @NonNull public final EmojiPickerView chatMessageEmojiView;

  @NonNull public final LinearLayout chatMessageInputBarLayout;

  @NonNull public final FrameLayout chatMessageInputContainer;

  @NonNull public final EditText chatMessageInputEt;

  @NonNull public final RoundFrameLayout chatMessageInputLayout;

  @NonNull public final FrameLayout chatMessageInputLeftContainer;

  @NonNull public final FrameLayout chatMessageInputRightContainer;

  /**
   * Not a separate child: bind casts the root view into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull public final ConstraintLayout chatMessageInputRoot;

  @NonNull public final RecordView chatMessageRecordView;

  @NonNull public final TextView chatMessageVoiceInTip;

  @NonNull public final FrameLayout chatMsgInputContainer;

  @NonNull public final ImageView chatMsgInputSwitch;

  @NonNull public final ImageView chatMsgInputSwitch1;

  @NonNull public final ImageView chatMsgInputSwitch2;

  /**
   * Typed as TextView, unlike the neighbouring switch fields, which are ImageViews, so ImageView
   * setters cannot be called on it.
   */
  @NonNull public final TextView chatMsgInputSwitch3;

  @NonNull public final LinearLayout chatMsgInputSwitchLayout;

  @NonNull public final EditText chatRichEt;

  @NonNull public final ImageView ivReplyClose;

  @NonNull public final LinearLayout llyReply;

  @NonNull public final TextView tvReplyContent;

  /**
   * Stores the arguments without checking them; only bind calls it, and bind has already rejected
   * every null lookup.
   */
  private NormalChatMessageBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatMessageActionContainer, @NonNull ViewPager2 chatMessageActionsPanel,
      @NonNull Group chatMessageEditInput, @NonNull EmojiPickerView chatMessageEmojiView,
      @NonNull LinearLayout chatMessageInputBarLayout,
      @NonNull FrameLayout chatMessageInputContainer, @NonNull EditText chatMessageInputEt,
      @NonNull RoundFrameLayout chatMessageInputLayout,
      @NonNull FrameLayout chatMessageInputLeftContainer,
      @NonNull FrameLayout chatMessageInputRightContainer,
      @NonNull ConstraintLayout chatMessageInputRoot, @NonNull RecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip, @NonNull FrameLayout chatMsgInputContainer,
      @NonNull ImageView chatMsgInputSwitch, @NonNull ImageView chatMsgInputSwitch1,
      @NonNull ImageView chatMsgInputSwitch2, @NonNull TextView chatMsgInputSwitch3,
      @NonNull LinearLayout chatMsgInputSwitchLayout, @NonNull EditText chatRichEt,
      @NonNull ImageView ivReplyClose, @NonNull LinearLayout llyReply,
      @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.chatMessageActionContainer = chatMessageActionContainer;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputBarLayout = chatMessageInputBarLayout;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageInputLeftContainer = chatMessageInputLeftContainer;
    this.chatMessageInputRightContainer = chatMessageInputRightContainer;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.chatMsgInputContainer = chatMsgInputContainer;
    this.chatMsgInputSwitch = chatMsgInputSwitch;
    this.chatMsgInputSwitch1 = chatMsgInputSwitch1;
    this.chatMsgInputSwitch2 = chatMsgInputSwitch2;
    this.chatMsgInputSwitch3 = chatMsgInputSwitch3;
    this.chatMsgInputSwitchLayout = chatMsgInputSwitchLayout;
    this.chatRichEt = chatRichEt;
    this.ivReplyClose = ivReplyClose;
    this.llyReply = llyReply;
    this.tvReplyContent = tvReplyContent;
  }

  /**
   * Narrows the ViewBinding interface's return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. The parent only supplies layout params, and the view is
    // added by hand below, so bind receives the layout's own root rather than the parent that
    // inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.normal_chat_message_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere from this layout. The root must be a ConstraintLayout,
   * or the casts below throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static NormalChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only when some lookup breaks out.
    missingId: {
      id = R.id.chat_message_action_container;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root-level field is cast below rather than looked up.
      RecyclerView chatMessageActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_panel;
      ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      Group chatMessageEditInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_bar_layout;
      LinearLayout chatMessageInputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputBarLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_et;
      EditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      RoundFrameLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_left_container;
      FrameLayout chatMessageInputLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLeftContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_right_container;
      FrameLayout chatMessageInputRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputRightContainer == null) {
        break missingId;
      }

      // Taken by casting the root, so a missing id can never be reported for this field.
      ConstraintLayout chatMessageInputRoot = (ConstraintLayout) rootView;

      id = R.id.chat_message_record_view;
      RecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      TextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

      id = R.id.chatMsgInputContainer;
      FrameLayout chatMsgInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputContainer == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitch;
      ImageView chatMsgInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitch == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitch1;
      ImageView chatMsgInputSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitch1 == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitch2;
      ImageView chatMsgInputSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitch2 == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitch3;
      TextView chatMsgInputSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitch3 == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitchLayout;
      LinearLayout chatMsgInputSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitchLayout == null) {
        break missingId;
      }

      id = R.id.chatRichEt;
      EditText chatRichEt = ViewBindings.findChildViewById(rootView, id);
      if (chatRichEt == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both ConstraintLayout fields point to
      // the same object.
      return new NormalChatMessageBottomViewBinding((ConstraintLayout) rootView,
          chatMessageActionContainer, chatMessageActionsPanel, chatMessageEditInput,
          chatMessageEmojiView, chatMessageInputBarLayout, chatMessageInputContainer,
          chatMessageInputEt, chatMessageInputLayout, chatMessageInputLeftContainer,
          chatMessageInputRightContainer, chatMessageInputRoot, chatMessageRecordView,
          chatMessageVoiceInTip, chatMsgInputContainer, chatMsgInputSwitch, chatMsgInputSwitch1,
          chatMsgInputSwitch2, chatMsgInputSwitch3, chatMsgInputSwitchLayout, chatRichEt,
          ivReplyClose, llyReply, tvReplyContent);
    }
    // Turns the numeric id into its full resource name for the message; for example, if the
    // chatRichEt view is absent, the name ends in id/chatRichEt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that does not match fail at bind
    // time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
