/*
 * Holds typed references to the result-animation layout: a Lottie background, three images and two
 * text views under a ConstraintLayout root. inflate builds the view tree and hands it to bind,
 * which finds each child by id in a fixed order and stops at the first one absent. The root is
 * exposed twice, through getRoot and the resultAnimRoot field, and both are the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class LayoutResultAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animBg;

  @NonNull
  public final ImageView ivResultTitle;

  @NonNull
  public final ImageView ivReviewDesc;

  @NonNull
  public final AppCompatTextView jigsawCount;

  /**
   * Not looked up among the children: bind fills it with the cast root view, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout resultAnimRoot;

  @NonNull
  public final ImageView resultIvPercent;

  @NonNull
  public final AppCompatTextView resultTvNumber;

  private LayoutResultAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animBg, @NonNull ImageView ivResultTitle,
      @NonNull ImageView ivReviewDesc, @NonNull AppCompatTextView jigsawCount,
      @NonNull ConstraintLayout resultAnimRoot, @NonNull ImageView resultIvPercent,
      @NonNull AppCompatTextView resultTvNumber) {
    this.rootView = rootView;
    this.animBg = animBg;
    this.ivResultTitle = ivResultTitle;
    this.ivReviewDesc = ivReviewDesc;
    this.jigsawCount = jigsawCount;
    this.resultAnimRoot = resultAnimRoot;
    this.resultIvPercent = resultIvPercent;
    this.resultTvNumber = resultTvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent null and attachToParent false, the root gets no layout params from a parent; with
   * attachToParent true, the root is appended to parent through addView, so parent must then be
   * non-null.
   */
  @NonNull
  public static LayoutResultAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_result_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultAnimBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and the block exits at the first null, so if both
    // iv_result_title and jigsaw_count were absent, the exception would name only iv_result_title.
    int id;
    missingId: {
      id = R.id.anim_bg;
      LottieAnimationView animBg = ViewBindings.findChildViewById(rootView, id);
      if (animBg == null) {
        break missingId;
      }

      id = R.id.iv_result_title;
      ImageView ivResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTitle == null) {
        break missingId;
      }

      id = R.id.iv_review_desc;
      ImageView ivReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewDesc == null) {
        break missingId;
      }

      id = R.id.jigsaw_count;
      AppCompatTextView jigsawCount = ViewBindings.findChildViewById(rootView, id);
      if (jigsawCount == null) {
        break missingId;
      }

      // This cast needs no lookup and cannot hit the missing-id path; if the inflated root is not
      // a ConstraintLayout it throws ClassCastException instead, before the last two lookups run.
      ConstraintLayout resultAnimRoot = (ConstraintLayout) rootView;

      id = R.id.result_iv_percent;
      ImageView resultIvPercent = ViewBindings.findChildViewById(rootView, id);
      if (resultIvPercent == null) {
        break missingId;
      }

      id = R.id.result_tv_number;
      AppCompatTextView resultTvNumber = ViewBindings.findChildViewById(rootView, id);
      if (resultTvNumber == null) {
        break missingId;
      }

      return new LayoutResultAnimBinding((ConstraintLayout) rootView, animBg, ivResultTitle,
          ivReviewDesc, jigsawCount, resultAnimRoot, resultIvPercent, resultTvNumber);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which layout child is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
