/*
 * Binds the dialog_purchase_vip_for_video layout: a DialogTitleView, a centre AppCompatImageView,
 * a DialogContainerView, a message AppCompatTextView, and negative and positive TextViews under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the six children by id in a fixed order and stops at the first missing one with an
 * exception naming it. A returned binding therefore has every field non-null. getRoot returns the
 * outer root, not the DialogContainerView in the rootView field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogPurchaseVipForVideoBinding implements ViewBinding {
  /**
   * This is the outer ConstraintLayout root. The underscore keeps it apart from the public
   * rootView field, which holds the child with id rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final AppCompatImageView imgCenter;

  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private DialogPurchaseVipForVideoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull DialogTitleView dialogTitle, @NonNull AppCompatImageView imgCenter,
      @NonNull DialogContainerView rootView, @NonNull AppCompatTextView tvMessage,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView_ = rootView_;
    this.dialogTitle = dialogTitle;
    this.imgCenter = imgCenter;
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPurchaseVipForVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseVipForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the result the inflated root instead of parent. If attachToParent is
    // true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.dialog_purchase_vip_for_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseVipForVideoBinding bind(@NonNull View rootView) {
    // Each step records its id before searching, so id names the view that was not found when the
    // block is left early. For example, if tv_message is absent, dialog_title, img_center and
    // rootView are found first, and the message ends with the resource name for tv_message.
    int id;
    missingId: {
      id = R.id.dialog_title;
      DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.img_center;
      AppCompatImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.rootView;
      DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new DialogPurchaseVipForVideoBinding((ConstraintLayout) rootView, dialogTitle, imgCenter,
          rootView2, tvMessage, tvNegative, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
