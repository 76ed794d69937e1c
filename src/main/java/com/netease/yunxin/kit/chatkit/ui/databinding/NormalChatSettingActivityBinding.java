/*
 * Binds the chat settings screen layout, holding typed references to its title bar, avatar, two
 * name text views, an image view, three RelativeLayout rows and two SwitchCompat toggles under a
 * LinearLayout root. Either inflate overload loads the layout and passes its root to bind. bind
 * looks up all ten children by id in the order the fields are declared, and returns the binding
 * only when every lookup succeeds. On the first missing view it stops and throws
 * NullPointerException with that view's resource name. Fields are final, so a binding cannot be
 * pointed at a different view tree later.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class NormalChatSettingActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the activity would typically pass it to setContentView.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView addIv;

  @NonNull public final ContactAvatarView avatarView;

  @NonNull public final TextView nameTv;

  @NonNull public final TextView noTeamNameTv;

  @NonNull public final RelativeLayout notifyLayout;

  /**
   * One of the two SwitchCompat views; it is looked up separately from notifyLayout, so the layout
   * must give both ids.
   */
  @NonNull public final SwitchCompat notifySC;

  @NonNull public final RelativeLayout pinLayout;

  @NonNull public final RelativeLayout stickTopLayout;

  /**
   * The second SwitchCompat, resolved independently of stickTopLayout.
   */
  @NonNull public final SwitchCompat stickTopSC;

  @NonNull public final BackTitleBar titleBarView;

  private NormalChatSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull ContactAvatarView avatarView, @NonNull TextView nameTv,
      @NonNull TextView noTeamNameTv, @NonNull RelativeLayout notifyLayout,
      @NonNull SwitchCompat notifySC, @NonNull RelativeLayout pinLayout,
      @NonNull RelativeLayout stickTopLayout, @NonNull SwitchCompat stickTopSC,
      @NonNull BackTitleBar titleBarView) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.avatarView = avatarView;
    this.nameTv = nameTv;
    this.noTeamNameTv = noTeamNameTv;
    this.notifyLayout = notifyLayout;
    this.notifySC = notifySC;
    this.pinLayout = pinLayout;
    this.stickTopLayout = stickTopLayout;
    this.stickTopSC = stickTopSC;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent suits a view that will become an activity's content, since no
    // parent exists yet to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView does the attach, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.normal_chat_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatSettingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order runs from addIv to titleBarView, so with both notifySC and titleBarView
    // missing the exception names notifySC and the last four lookups are skipped.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noTeamNameTv;
      TextView noTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noTeamNameTv == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      // The three RelativeLayout rows, notifyLayout, pinLayout and stickTopLayout, are resolved by
      // separate ids, so renaming any one in the layout breaks only its own check.
      RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifySC;
      SwitchCompat notifySC = ViewBindings.findChildViewById(rootView, id);
      if (notifySC == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      RelativeLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.stickTopLayout;
      RelativeLayout stickTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickTopLayout == null) {
        break missingId;
      }

      id = R.id.stickTopSC;
      SwitchCompat stickTopSC = ViewBindings.findChildViewById(rootView, id);
      if (stickTopSC == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      // Last required view; reaching the constructor below means all ten ids were found beneath
      // the root.
      BackTitleBar titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's top view is not a
      // LinearLayout, even though all ten child lookups passed.
      return new NormalChatSettingActivityBinding((LinearLayout) rootView, addIv, avatarView,
          nameTv, noTeamNameTv, notifyLayout, notifySC, pinLayout, stickTopLayout, stickTopSC,
          titleBarView);
    }
    // Builds the full resource name of the failing id, for example "Missing required view with ID:
    // <package>:id/titleBarView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
