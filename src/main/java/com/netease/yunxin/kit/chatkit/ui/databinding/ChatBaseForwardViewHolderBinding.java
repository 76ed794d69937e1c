/*
 * Wraps R.layout.chat_base_forward_view_holder: a ContactAvatarView, two TextViews and two
 * LongClickableFrameLayouts under a ConstraintLayout root. The root is also exposed as baseRoot.
 * inflate inflates the layout unattached, optionally adds it to parent, and calls bind. bind takes
 * the root as baseRoot and then looks up messageContainer, msgBgLayout, tvTime, userAvatar and
 * username in that order. It either returns a binding holding all of them or throws
 * NullPointerException naming the first absent id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout;

public final class ChatBaseForwardViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns; bind casts rootView for both fields.
   */
  @NonNull
  public final ConstraintLayout baseRoot;

  /**
   * The lookup result is cast to this class when it is assigned, so a view of a different class
   * under R.id.messageContainer throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LongClickableFrameLayout messageContainer;

  @NonNull
  public final LongClickableFrameLayout msgBgLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ContactAvatarView userAvatar;

  @NonNull
  public final TextView username;

  private ChatBaseForwardViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseRoot, @NonNull LongClickableFrameLayout messageContainer,
      @NonNull LongClickableFrameLayout msgBgLayout, @NonNull TextView tvTime,
      @NonNull ContactAvatarView userAvatar, @NonNull TextView username) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.messageContainer = messageContainer;
    this.msgBgLayout = msgBgLayout;
    this.tvTime = tvTime;
    this.userAvatar = userAvatar;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBaseForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach, so the caller decides later
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBaseForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false, so the LayoutParams come from parent but
    // adding stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.chat_base_forward_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBaseForwardViewHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      ConstraintLayout baseRoot = (ConstraintLayout) rootView;

      id = R.id.messageContainer;
      LongClickableFrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.msgBgLayout;
      LongClickableFrameLayout msgBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgBgLayout == null) {
        break missingId;
      }

      // R.id.tvTime is the same constant that ChatAudioPinViewHolderBinding uses; the lookup only
      // searches under this rootView, so the shared id does not pick up a view from another
      // layout.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ContactAvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the rootView and baseRoot fields refer to
      // one object.
      return new ChatBaseForwardViewHolderBinding((ConstraintLayout) rootView, baseRoot,
          messageContainer, msgBgLayout, tvTime, userAvatar, username);
    }
    // id is the one assigned before the failed lookup; for example, a layout without username
    // passes the first four checks and the message names username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
