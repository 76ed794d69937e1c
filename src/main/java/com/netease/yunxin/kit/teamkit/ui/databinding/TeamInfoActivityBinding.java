/*
 * Gives typed access to the root and nine child views of the team_info_activity layout, among them
 * a ContactAvatarView and plain View dividers. The inflate overloads create the view tree and
 * always finish by calling bind. bind checks each id in declaration order. On the first miss it
 * throws a NullPointerException carrying that id's resource name; if all nine are present it
 * builds the binding. The fields are final, so a binding stays tied to the one tree it was built
 * from, and getRoot returns that tree's top ConstraintLayout.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamInfoActivityBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same view that bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View infoBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private TeamInfoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View infoBg,
      @NonNull ImageView ivBack, @NonNull ContactAvatarView ivIcon, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvIcon, @NonNull TextView tvIntroduce,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoBg = infoBg;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.tvIcon = tvIcon;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while the false
    // argument blocks attaching. The addView below does that only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.team_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out to the throw below, with id left at the failed lookup. If
    // ivIcon is missing, for example, no later view is searched for, and the message names
    // ivIcon's resource.
    missingId: {
      id = R.id.infoBg;
      View infoBg = ViewBindings.findChildViewById(rootView, id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // findChildViewById returns whatever type the assignment expects. A view with this id that
      // is not a ContactAvatarView would therefore fail with a ClassCastException rather than the
      // missing-view error.
      ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The cast additionally needs
      // the layout root to be a ConstraintLayout.
      return new TeamInfoActivityBinding((ConstraintLayout) rootView, infoBg, ivBack, ivIcon,
          line1, line2, tvIcon, tvIntroduce, tvName, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
