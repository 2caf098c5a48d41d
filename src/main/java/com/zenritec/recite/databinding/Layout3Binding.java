/*
 * Binds the views of the layout3 resource into one object of typed, non-null references. Both
 * inflate methods end in bind, which looks up each required child by ID in a fixed order and stops
 * at the first one missing. If all are found, they go to the private constructor. The layout
 * reuses the img_bg, learn_share_capture_view, user_head and user_name IDs that Layout2 also
 * binds.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CornerGradientImageView;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;

public final class Layout3Binding implements ViewBinding {
  /**
   * Same object bind was given, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper view that other views are positioned against; it is still
   * a required child, and bind fails if it is missing.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as CornerGradientImageView here, while Layout2 and Layout4 bind the same img_bg ID as a
   * plain View, so code shared across these layouts cannot assume one type for it.
   */
  @NonNull
  public final CornerGradientImageView imgBg;

  @NonNull
  public final ImageView ivContinueType;

  @NonNull
  public final ConstraintLayout learnShareCaptureView;

  @NonNull
  public final TextView tvShareDescOne;

  @NonNull
  public final TextView tvShareDescThree;

  @NonNull
  public final TextView tvShareDescTwo;

  @NonNull
  public final TextView tvShareValueThree;

  @NonNull
  public final TextView tvShareValueTwo;

  @NonNull
  public final UserHeaderView userHead;

  @NonNull
  public final UserNameView userName;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private Layout3Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CornerGradientImageView imgBg, @NonNull ImageView ivContinueType,
      @NonNull ConstraintLayout learnShareCaptureView, @NonNull TextView tvShareDescOne,
      @NonNull TextView tvShareDescThree, @NonNull TextView tvShareDescTwo,
      @NonNull TextView tvShareValueThree, @NonNull TextView tvShareValueTwo,
      @NonNull UserHeaderView userHead, @NonNull UserNameView userName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgBg = imgBg;
    this.ivContinueType = ivContinueType;
    this.learnShareCaptureView = learnShareCaptureView;
    this.tvShareDescOne = tvShareDescOne;
    this.tvShareDescThree = tvShareDescThree;
    this.tvShareDescTwo = tvShareDescTwo;
    this.tvShareValueThree = tvShareValueThree;
    this.tvShareValueTwo = tvShareValueTwo;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false so bind can run before the root joins the
   * parent; parent is passed only so the inflater can build fitting layout params. attachToParent
   * true needs a non-null parent for addView.
   */
  @NonNull
  public static Layout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout3Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that failed. With
    // eleven checks in order, a missing barrier is reported first even if every other view is
    // missing too.
    missingId: {
      id = R.id.barrier;
      // The result type is taken from the local variable, so a view with this ID but of another
      // class throws ClassCastException here rather than reaching the null branch.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.img_bg;
      CornerGradientImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_continue_type;
      ImageView ivContinueType = ViewBindings.findChildViewById(rootView, id);
      if (ivContinueType == null) {
        break missingId;
      }

      id = R.id.learn_share_capture_view;
      ConstraintLayout learnShareCaptureView = ViewBindings.findChildViewById(rootView, id);
      if (learnShareCaptureView == null) {
        break missingId;
      }

      id = R.id.tv_share_desc_one;
      TextView tvShareDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDescOne == null) {
        break missingId;
      }

      id = R.id.tv_share_desc_three;
      TextView tvShareDescThree = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDescThree == null) {
        break missingId;
      }

      id = R.id.tv_share_desc_two;
      TextView tvShareDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDescTwo == null) {
        break missingId;
      }

      id = R.id.tv_share_value_three;
      TextView tvShareValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvShareValueThree == null) {
        break missingId;
      }

      id = R.id.tv_share_value_two;
      TextView tvShareValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareValueTwo == null) {
        break missingId;
      }

      id = R.id.user_head;
      UserHeaderView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      UserNameView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise, only after all child lookups have passed.
      return new Layout3Binding((ConstraintLayout) rootView, barrier, imgBg, ivContinueType,
          learnShareCaptureView, tvShareDescOne, tvShareDescThree, tvShareDescTwo,
          tvShareValueThree, tvShareValueTwo, userHead, userName);
    }
    // Only reached through a break; getResourceName expands the numeric ID into its
    // package:type/entry name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
