/*
 * Binds the activity_upgrade layout, whose outer RelativeLayout holds dialog title, button and
 * container components plus image and text views, to final typed fields. Each inflate overload
 * ends in bind. bind checks seven required children in a fixed order and throws naming the first
 * one missing, so a returned binding has no null field. Two names are easy to confuse: rootView_
 * is the outer RelativeLayout that getRoot returns, while the public rootView is a separate
 * DialogContainerView child found by the id R.id.rootView.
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
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivBgUpgrade;

  @NonNull
  public final View maskView;

  /**
   * This child container is found by the id R.id.rootView. It is distinct from the outer layout
   * root kept in rootView_.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvMessage;

  private ActivityUpgradeBinding(@NonNull RelativeLayout rootView_,
      @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
      @NonNull ImageView imgClose, @NonNull ImageView ivBgUpgrade, @NonNull View maskView,
      @NonNull DialogContainerView rootView, @NonNull TextView tvMessage) {
    this.rootView_ = rootView_;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.imgClose = imgClose;
    this.ivBgUpgrade = ivBgUpgrade;
    this.maskView = maskView;
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and addView attaches the root afterwards, so bind
    // searches the layout's own root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks out on null, so the code after this block knows
    // which required view was missing.
    missingId: {
      id = R.id.dialog_button;
      DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_bg_upgrade;
      ImageView ivBgUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivBgUpgrade == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // Inside bind the names swap roles. The parameter rootView is the layout root being
      // searched, while this local rootView_ is the child container that the constructor stores in
      // the public rootView field.
      id = R.id.rootView;
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The first argument casts the searched root for getRoot, and throws ClassCastException if
      // bind was given a view that is not a RelativeLayout.
      return new ActivityUpgradeBinding((RelativeLayout) rootView, dialogButton, dialogTitle,
          imgClose, ivBgUpgrade, maskView, rootView_, tvMessage);
    }
    // id keeps the value set just before the failed check, e.g. R.id.img_close when that lookup
    // alone returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
