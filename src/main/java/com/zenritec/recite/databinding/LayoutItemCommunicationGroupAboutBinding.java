/*
 * Binds layout_item_communication_group_about, a RelativeLayout row with two ImageViews (iconNext,
 * ivGroupIcon) and three TextViews (tvGroupName, tvGroupNum, tvUpdate). inflate creates the row,
 * optionally adds it to a parent, and delegates to bind. bind resolves the five children in
 * declaration order and only then casts the root, so a missing child is reported before any
 * root-type mismatch. Every field of the returned holder is final and, once bind returns,
 * non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemCommunicationGroupAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvUpdate;

  private LayoutItemCommunicationGroupAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconNext, @NonNull ImageView ivGroupIcon, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNum, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupName = tvGroupName;
    this.tvGroupNum = tvGroupNum;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommunicationGroupAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so a caller
    // that adds the view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommunicationGroupAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below does the attaching, so bind
    // receives the row root and not the parent.
    View root = inflater.inflate(R.layout.layout_item_communication_group_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommunicationGroupAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The five lookups run in order: icon_next, iv_group_icon, tv_group_name, tv_group_num,
    // tv_update. For example, if only tv_group_num is absent, id holds R.id.tv_group_num at the
    // break and the three references already found are dropped.
    missingId: {
      id = R.id.icon_next;
      ImageView iconNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_next);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      ImageView ivGroupIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_group_icon);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_group_name);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_group_num);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_update);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child exists.
      return new LayoutItemCommunicationGroupAboutBinding((RelativeLayout) rootView, iconNext,
          ivGroupIcon, tvGroupName, tvGroupNum, tvUpdate);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the readable name
    // placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
