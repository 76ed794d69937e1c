/*
 * Binds every child view that the fun_team_setting_activity layout declares with an id to a typed
 * final field, so callers can use them without their own findViewById calls. A binding is made by
 * one of the inflate overloads, which build the view tree and pass it to bind, or by calling bind
 * on a tree that is already inflated. bind looks each child up by id in a fixed order and calls
 * the private constructor only after every lookup has found a view, so an instance always holds
 * real views. The root must be a ConstraintLayout, and no field changes after construction.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * Holds one reference per looked-up child; implementing ViewBinding lets code that handles any
 * binding reach the root through getRoot.
 */
public final class FunTeamSettingActivityBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View bg1;

  @NonNull public final View bg2;

  @NonNull public final View bg3;

  /**
   * A ConstraintLayout Group draws nothing itself and passes its visibility on to the views it
   * references, so one visibility change on this field shows or hides all of them together.
   */
  @NonNull public final Group historyGroup;

  @NonNull public final View historyLine;

  @NonNull public final ImageView ivAdd;

  @NonNull public final ImageView ivBack;

  @NonNull public final ContactAvatarView ivIcon;

  @NonNull public final Group markGroup;

  @NonNull public final View markLine;

  @NonNull public final Group messageStickTopGroup;

  @NonNull public final Group messageTipGroup;

  @NonNull public final View messageTipLine;

  @NonNull public final Group nicknameGroup;

  /**
   * A RecyclerView shows no items until the caller gives it a LayoutManager and an Adapter; this
   * binding sets neither.
   */
  @NonNull public final RecyclerView rvMemberList;

  @NonNull public final View sessionStickLine;

  @NonNull public final SwitchCompat swMessageTip;

  @NonNull public final SwitchCompat swSessionStick;

  @NonNull public final SwitchCompat swTeamMute;

  @NonNull public final Group teamMuteGroup;

  @NonNull public final View teamMuteLine;

  @NonNull public final TextView tvCount;

  @NonNull public final TextView tvHistory;

  @NonNull public final TextView tvManager;

  @NonNull public final TextView tvMark;

  @NonNull public final TextView tvMember;

  @NonNull public final TextView tvMessageTip;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvQuit;

  @NonNull public final TextView tvSessionStick;

  @NonNull public final TextView tvTeamMute;

  @NonNull public final TextView tvTeamNickname;

  @NonNull public final TextView tvTitle;

  /**
   * Only stores the references it receives; all lookups and checks happen in bind, its one caller,
   * which passes non-null views only.
   */
  private FunTeamSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull Group historyGroup,
      @NonNull View historyLine, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ContactAvatarView ivIcon, @NonNull Group markGroup, @NonNull View markLine,
      @NonNull Group messageStickTopGroup, @NonNull Group messageTipGroup,
      @NonNull View messageTipLine, @NonNull Group nicknameGroup, @NonNull RecyclerView rvMemberList,
      @NonNull View sessionStickLine, @NonNull SwitchCompat swMessageTip,
      @NonNull SwitchCompat swSessionStick, @NonNull SwitchCompat swTeamMute,
      @NonNull Group teamMuteGroup, @NonNull View teamMuteLine, @NonNull TextView tvCount,
      @NonNull TextView tvHistory, @NonNull TextView tvManager, @NonNull TextView tvMark,
      @NonNull TextView tvMember, @NonNull TextView tvMessageTip, @NonNull TextView tvName,
      @NonNull TextView tvQuit, @NonNull TextView tvSessionStick, @NonNull TextView tvTeamMute,
      @NonNull TextView tvTeamNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.historyGroup = historyGroup;
    this.historyLine = historyLine;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.markGroup = markGroup;
    this.markLine = markLine;
    this.messageStickTopGroup = messageStickTopGroup;
    this.messageTipGroup = messageTipGroup;
    this.messageTipLine = messageTipLine;
    this.nicknameGroup = nicknameGroup;
    this.rvMemberList = rvMemberList;
    this.sessionStickLine = sessionStickLine;
    this.swMessageTip = swMessageTip;
    this.swSessionStick = swSessionStick;
    this.swTeamMute = swTeamMute;
    this.teamMuteGroup = teamMuteGroup;
    this.teamMuteLine = teamMuteLine;
    this.tvCount = tvCount;
    this.tvHistory = tvHistory;
    this.tvManager = tvManager;
    this.tvMark = tvMark;
    this.tvMember = tvMember;
    this.tvMessageTip = tvMessageTip;
    this.tvName = tvName;
    this.tvQuit = tvQuit;
    this.tvSessionStick = tvSessionStick;
    this.tvTeamMute = tvTeamMute;
    this.tvTeamNickname = tvTeamNickname;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller installs as
   * content or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater does not turn the
   * layout_ attributes on the XML root into layout params, and the root is not attached anywhere.
   */
  @NonNull
  public static FunTeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used to build the root's layout params; it must be non-null whenever
   * attachToParent is true, because the root is then added to it.
   */
  @NonNull
  public static FunTeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so inflate returns the layout's own root
    // rather than parent, which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fun_team_setting_activity, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child; with a null parent this throws NullPointerException
      // before any lookup happens.
      parent.addView(root);
    }
    // Lookups run after attaching, so if bind throws, the root is already a child of parent.
    return bind(root);
  }

  /**
   * Resolves each required child below rootView and stops at the first id that finds nothing.
   * findChildViewById is generic, so each result is cast to its field's type on assignment; a view
   * of another class under that id throws ClassCastException rather than the missing-view error.
   * Lookup order decides which id is reported when several are absent.
   */
  @NonNull
  public static FunTeamSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight past the return; the code after the
    // block is therefore reached only on failure.
    missingId: {
      id = R.id.bg1;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself, returns null if rootView is not a ViewGroup, and with duplicate ids
      // returns the first match in child order.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      // Worked case: if bg1 and bg2 are found but bg3 is not, the break leaves id holding
      // R.id.bg3, and the error names that id even though later views are never checked.
      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.historyLine;
      View historyLine = ViewBindings.findChildViewById(rootView, id);
      if (historyLine == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.markGroup;
      Group markGroup = ViewBindings.findChildViewById(rootView, id);
      if (markGroup == null) {
        break missingId;
      }

      id = R.id.markLine;
      View markLine = ViewBindings.findChildViewById(rootView, id);
      if (markLine == null) {
        break missingId;
      }

      id = R.id.messageStickTopGroup;
      Group messageStickTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageStickTopGroup == null) {
        break missingId;
      }

      id = R.id.messageTipGroup;
      Group messageTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageTipGroup == null) {
        break missingId;
      }

      id = R.id.messageTipLine;
      View messageTipLine = ViewBindings.findChildViewById(rootView, id);
      if (messageTipLine == null) {
        break missingId;
      }

      id = R.id.nicknameGroup;
      Group nicknameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nicknameGroup == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.sessionStickLine;
      View sessionStickLine = ViewBindings.findChildViewById(rootView, id);
      if (sessionStickLine == null) {
        break missingId;
      }

      id = R.id.swMessageTip;
      SwitchCompat swMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (swMessageTip == null) {
        break missingId;
      }

      id = R.id.swSessionStick;
      SwitchCompat swSessionStick = ViewBindings.findChildViewById(rootView, id);
      if (swSessionStick == null) {
        break missingId;
      }

      id = R.id.swTeamMute;
      SwitchCompat swTeamMute = ViewBindings.findChildViewById(rootView, id);
      if (swTeamMute == null) {
        break missingId;
      }

      id = R.id.teamMuteGroup;
      Group teamMuteGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamMuteGroup == null) {
        break missingId;
      }

      id = R.id.teamMuteLine;
      View teamMuteLine = ViewBindings.findChildViewById(rootView, id);
      if (teamMuteLine == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView tvMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvSessionStick;
      TextView tvSessionStick = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionStick == null) {
        break missingId;
      }

      id = R.id.tvTeamMute;
      TextView tvTeamMute = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMute == null) {
        break missingId;
      }

      id = R.id.tvTeamNickname;
      TextView tvTeamNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument passed its null check above, so the @NonNull fields hold real views; the
      // cast throws ClassCastException if the tree's root is any other ViewGroup type.
      return new FunTeamSettingActivityBinding((ConstraintLayout) rootView, bg1, bg2, bg3,
          historyGroup, historyLine, ivAdd, ivBack, ivIcon, markGroup, markLine, messageStickTopGroup,
          messageTipGroup, messageTipLine, nicknameGroup, rvMemberList, sessionStickLine, swMessageTip,
          swSessionStick, swTeamMute, teamMuteGroup, teamMuteLine, tvCount, tvHistory, tvManager,
          tvMark, tvMember, tvMessageTip, tvName, tvQuit, tvSessionStick, tvTeamMute, tvTeamNickname,
          tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the bg3 case yields a
    // message ending in id/bg3.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message carries that resource
    // name, so the log shows which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
