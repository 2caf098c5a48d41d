/*
 * Binds the views of the dialog_select layout to typed fields so callers reach them without
 * repeated id lookups. Either inflate overload inflates the layout and hands its root to bind,
 * which looks up each required child in a fixed order and builds the instance only when every one
 * is found. The first absent child stops the search and causes a NullPointerException naming that
 * id. The root is exposed through getRoot and also as clContainer, while the public rootView field
 * is a different child whose id happens to be rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

/**
 * All references are final and set once in the private constructor, so an instance exists only
 * after bind has found every view.
 */
public final class DialogSelectBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the trailing underscore keeps it apart from the rootView
   * child field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Barrier barrierTop;

  /**
   * Same object as rootView_: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DialogButtonView dialogButton;

  @NonNull
  public final DialogTitleView dialogTitle;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgRightTop;

  @NonNull
  public final ImageView ivNoRemind;

  @NonNull
  public final LinearLayout llNoRemind;

  /**
   * Child found under the id rootView, a DialogContainerView inside the root, not the root itself.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessage2;

  @NonNull
  public final TextView tvNoRemind;

  private DialogSelectBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrierTop,
      @NonNull ConstraintLayout clContainer, @NonNull DialogButtonView dialogButton,
      @NonNull DialogTitleView dialogTitle, @NonNull ImageView imgContent,
      @NonNull ImageView imgRightTop, @NonNull ImageView ivNoRemind, @NonNull LinearLayout llNoRemind,
      @NonNull DialogContainerView rootView, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessage2, @NonNull TextView tvNoRemind) {
    this.rootView_ = rootView_;
    this.barrierTop = barrierTop;
    this.clContainer = clContainer;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.imgContent = imgContent;
    this.imgRightTop = imgRightTop;
    this.ivNoRemind = ivNoRemind;
    this.llNoRemind = llNoRemind;
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
    this.tvNoRemind = tvNoRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params from it and keeps
    // the returned View as the layout's own root; attaching here would return the parent instead,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      // The root doubles as clContainer; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_right_top;
      ImageView imgRightTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRightTop == null) {
        break missingId;
      }

      id = R.id.iv_no_remind;
      ImageView ivNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRemind == null) {
        break missingId;
      }

      id = R.id.ll_no_remind;
      LinearLayout llNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (llNoRemind == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter already uses the name rootView.
      DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      AppCompatTextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemind == null) {
        break missingId;
      }

      return new DialogSelectBinding((ConstraintLayout) rootView, barrierTop, clContainer,
          dialogButton, dialogTitle, imgContent, imgRightTop, ivNoRemind, llNoRemind, rootView2,
          tvMessage, tvMessage2, tvNoRemind);
    }
    // getResourceName yields the package:type/entry form, so a layout lacking dialog_title reports
    // a name ending in id/dialog_title; only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
