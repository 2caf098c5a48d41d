/*
 * Holds typed references to the views of the lesson report animation layout, so callers reach the
 * Lottie background, the images and the text views without doing their own id lookups. A caller
 * either inflates the layout through one of the inflate overloads, which both end in bind, or
 * passes an already inflated view to bind directly. bind resolves every required child and throws
 * if any is absent, so a binding is only ever built with all of its fields non-null. An instance
 * keeps no state beyond these final view references.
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

public final class LayoutLessonReportAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animBg;

  @NonNull
  public final ImageView ivResultTitle;

  @NonNull
  public final ImageView ivReviewDesc;

  /**
   * This is the root view itself rather than a child looked up by id, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout resultAnimRoot;

  @NonNull
  public final ImageView resultIvPercent;

  @NonNull
  public final AppCompatTextView resultTvNumber;

  @NonNull
  public final AppCompatTextView tvLearnTime;

  private LayoutLessonReportAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animBg, @NonNull ImageView ivResultTitle,
      @NonNull ImageView ivReviewDesc, @NonNull ConstraintLayout resultAnimRoot,
      @NonNull ImageView resultIvPercent, @NonNull AppCompatTextView resultTvNumber,
      @NonNull AppCompatTextView tvLearnTime) {
    this.rootView = rootView;
    this.animBg = animBg;
    this.ivResultTitle = ivResultTitle;
    this.ivReviewDesc = ivReviewDesc;
    this.resultAnimRoot = resultAnimRoot;
    this.resultIvPercent = resultIvPercent;
    this.resultTvNumber = resultTvNumber;
    this.tvLearnTime = tvLearnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLessonReportAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonReportAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout params and the call
    // returns the layout's own root. With true the call would return the parent instead, and that
    // is not the view bind expects.
    View root = inflater.inflate(R.layout.layout_lesson_report_anim, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonReportAnimBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. Lookups run in a fixed order, so when several views are missing only the first one is
    // reported.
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

      // No lookup is done for this field. The cast throws ClassCastException if the inflated root
      // is not a ConstraintLayout.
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

      id = R.id.tv_learn_time;
      AppCompatTextView tvLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTime == null) {
        break missingId;
      }

      return new LayoutLessonReportAnimBinding((ConstraintLayout) rootView, animBg, ivResultTitle,
          ivReviewDesc, resultAnimRoot, resultIvPercent, resultTvNumber, tvLearnTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
