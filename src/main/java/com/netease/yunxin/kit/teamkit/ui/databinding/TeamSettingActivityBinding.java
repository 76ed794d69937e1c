/*
 * Gives typed, non-null access to every view the team settings screen needs from the
 * team_setting_activity layout. Callers either let inflate build the layout or pass an existing
 * view tree to bind. Either way bind looks up each required id under the root, in a fixed order.
 * It stops at the first one that is absent and throws with that id's resource name, so a returned
 * instance always has all 33 view fields plus the root set. Instances hold no other state, and the
 * fields never change after construction.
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
 * Team settings
 */
public final class TeamSettingActivityBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind and handed back unchanged by getRoot; callers
   * pass it to setContentView or attach it themselves.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * hiding one row means setting the group, not each child.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final View historyLine;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * Custom avatar widget from the shared UI kit; bind only checks its type and presence, and this
   * class sets no image on it.
   */
  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final Group markGroup;

  @NonNull
  public final View markLine;

  @NonNull
  public final Group messageStickTopGroup;

  @NonNull
  public final Group messageTipGroup;

  @NonNull
  public final View messageTipLine;

  @NonNull
  public final Group nicknameGroup;

  /**
   * Bound as-is: this class sets no adapter or layout manager, so the owning screen must supply
   * both before any member appears.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final View stickTopLine;

  /**
   * The three SwitchCompat fields start in whatever checked state the layout declares; no listener
   * or state is set here.
   */
  @NonNull
  public final SwitchCompat swMessageTip;

  @NonNull
  public final SwitchCompat swStickTop;

  @NonNull
  public final SwitchCompat swTeamMute;

  @NonNull
  public final Group teamMuteGroup;

  @NonNull
  public final View teamMuteLine;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMessageTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvStickTop;

  @NonNull
  public final TextView tvTeamMute;

  @NonNull
  public final TextView tvTeamNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null. Each argument is stored in the field of the same name.
   */
  private TeamSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull Group historyGroup, @NonNull View historyLine,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ContactAvatarView ivIcon,
      @NonNull Group markGroup, @NonNull View markLine, @NonNull Group messageStickTopGroup,
      @NonNull Group messageTipGroup, @NonNull View messageTipLine, @NonNull Group nicknameGroup,
      @NonNull RecyclerView rvMemberList, @NonNull View stickTopLine,
      @NonNull SwitchCompat swMessageTip, @NonNull SwitchCompat swStickTop,
      @NonNull SwitchCompat swTeamMute, @NonNull Group teamMuteGroup, @NonNull View teamMuteLine,
      @NonNull TextView tvCount, @NonNull TextView tvHistory, @NonNull TextView tvManager,
      @NonNull TextView tvMark, @NonNull TextView tvMember, @NonNull TextView tvMessageTip,
      @NonNull TextView tvName, @NonNull TextView tvQuit, @NonNull TextView tvStickTop,
      @NonNull TextView tvTeamMute, @NonNull TextView tvTeamNickname, @NonNull TextView tvTitle) {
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
    this.stickTopLine = stickTopLine;
    this.swMessageTip = swMessageTip;
    this.swStickTop = swStickTop;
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
    this.tvStickTop = tvStickTop;
    this.tvTeamMute = tvTeamMute;
    this.tvTeamNickname = tvTeamNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object that was passed to bind, so views reached through the fields are always
    // descendants of it.
    return rootView;
  }

  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_width/height on the layout's root have no parent to
    // resolve against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater with attachToRoot true returns the
    // parent rather than the inflated view. bind needs the layout's own root, so attaching is done
    // by hand below, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.team_setting_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind, so a layout that lacks any required id fails here rather than
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static TeamSettingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each lookup sets id before searching, so a break leaves id holding exactly
    // the view that failed. Lookups run in field order. If both bg1 and tvTitle are absent, bg1 is
    // reported, because it is checked first and the rest are never tried.
    missingId: {
      // ViewBindings.findChildViewById returns null when no view under rootView has this id; that
      // null is what triggers the break.
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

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

      id = R.id.stickTopLine;
      View stickTopLine = ViewBindings.findChildViewById(rootView, id);
      if (stickTopLine == null) {
        break missingId;
      }

      id = R.id.swMessageTip;
      SwitchCompat swMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (swMessageTip == null) {
        break missingId;
      }

      id = R.id.swStickTop;
      SwitchCompat swStickTop = ViewBindings.findChildViewById(rootView, id);
      if (swStickTop == null) {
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

      id = R.id.tvStickTop;
      TextView tvStickTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTop == null) {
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

      // Reached only when all 33 lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout; any other root type throws ClassCastException here even though every
      // child was found.
      return new TeamSettingActivityBinding((ConstraintLayout) rootView, bg1, bg2, bg3,
          historyGroup, historyLine, ivAdd, ivBack, ivIcon, markGroup, markLine,
          messageStickTopGroup, messageTipGroup, messageTipLine, nicknameGroup, rvMemberList,
          stickTopLine, swMessageTip, swStickTop, swTeamMute, teamMuteGroup, teamMuteLine, tvCount,
          tvHistory, tvManager, tvMark, tvMember, tvMessageTip, tvName, tvQuit, tvStickTop,
          tvTeamMute, tvTeamNickname, tvTitle);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, ending for
    // example in id/bg1, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so it fails at bind
    // time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
