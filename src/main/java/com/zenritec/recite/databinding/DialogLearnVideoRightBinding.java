/*
 * Binds the dialog_learn_video_right layout, a RelativeLayout holding two buttons, a constraint
 * container, an image and several text views. inflate creates the tree and forwards its root to
 * bind. bind finds the ten children by ID in sequence and creates the holder only when none is
 * missing. On a missing child it throws, naming the ID that failed.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class DialogLearnVideoRightBinding implements ViewBinding {
  /**
   * The only reference to the root, exposed through getRoot. No public field aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain TextView, so any TextView subclass carrying btn_bottom binds. btnTop, by
   * contrast, must be a BtnTextView.
   */
  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final BtnTextView btnTop;

  @NonNull
  public final ConstraintLayout clRightLayout;

  @NonNull
  public final ImageView ivGoFastLearn;

  @NonNull
  public final LinearLayout llBackMain;

  @NonNull
  public final TextView tvBackMain;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvContinueLearn;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and unchecked. It is reached only from bind, after all ten views were found.
   */
  private DialogLearnVideoRightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBottom, @NonNull BtnTextView btnTop,
      @NonNull ConstraintLayout clRightLayout, @NonNull ImageView ivGoFastLearn,
      @NonNull LinearLayout llBackMain, @NonNull TextView tvBackMain, @NonNull TextView tvBuyVip,
      @NonNull TextView tvContinueLearn, @NonNull TextView tvRightDesc,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
    this.clRightLayout = clRightLayout;
    this.ivGoFastLearn = ivGoFastLearn;
    this.llBackMain = llBackMain;
    this.tvBackMain = tvBackMain;
    this.tvBuyVip = tvBuyVip;
    this.tvContinueLearn = tvContinueLearn;
    this.tvRightDesc = tvRightDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent. The caller must attach getRoot itself.
   */
  @NonNull
  public static DialogLearnVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearnVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the parent's layout params on the root. The
    // later addView only runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_learn_video_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearnVideoRightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Searches stop at the first null while id still holds that view's ID. For example, with
    // tv_buy_vip and tv_user_name both absent, only tv_buy_vip is reported, and the four views
    // after it are never looked up.
    missingId: {
      id = R.id.btn_bottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_top;
      BtnTextView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.cl_right_layout;
      ConstraintLayout clRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRightLayout == null) {
        break missingId;
      }

      id = R.id.iv_go_fast_learn;
      // A view with this ID that is not an ImageView fails the generic cast with
      // ClassCastException rather than taking the missing-view path.
      ImageView ivGoFastLearn = ViewBindings.findChildViewById(rootView, id);
      if (ivGoFastLearn == null) {
        break missingId;
      }

      id = R.id.ll_back_main;
      LinearLayout llBackMain = ViewBindings.findChildViewById(rootView, id);
      if (llBackMain == null) {
        break missingId;
      }

      id = R.id.tv_back_main;
      TextView tvBackMain = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMain == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_continue_learn;
      TextView tvContinueLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLearn == null) {
        break missingId;
      }

      id = R.id.tv_right_desc;
      TextView tvRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new DialogLearnVideoRightBinding((RelativeLayout) rootView, btnBottom, btnTop,
          clRightLayout, ivGoFastLearn, llBackMain, tvBackMain, tvBuyVip, tvContinueLearn,
          tvRightDesc, tvUserName);
    }
    // The numeric ID is converted to its resource name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
