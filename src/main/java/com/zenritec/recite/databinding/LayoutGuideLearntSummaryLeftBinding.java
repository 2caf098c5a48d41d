/*
 * Binds layout_guide_learnt_summary_left, whose ConstraintLayout root holds two required
 * ImageViews. inflate builds the tree, optionally adds it to a parent, and passes the root to
 * bind. bind finds both images by id and returns a binding, or throws naming the first id that is
 * missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutGuideLearntSummaryLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLearntSummaryGuideLeftImg;

  @NonNull
  public final ImageView ivLearntSummaryGuideLeftTop;

  private LayoutGuideLearntSummaryLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLearntSummaryGuideLeftImg,
      @NonNull ImageView ivLearntSummaryGuideLeftTop) {
    this.rootView = rootView;
    this.ivLearntSummaryGuideLeftImg = ivLearntSummaryGuideLeftImg;
    this.ivLearntSummaryGuideLeftTop = ivLearntSummaryGuideLeftTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideLearntSummaryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideLearntSummaryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only supplies layout params here, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.layout_guide_learnt_summary_left, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideLearntSummaryLeftBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so if both images are missing the message names
    // iv_learnt_summary_guide_left_img, the one checked first.
    int id;
    missingId: {
      id = R.id.iv_learnt_summary_guide_left_img;
      ImageView ivLearntSummaryGuideLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLearntSummaryGuideLeftImg == null) {
        break missingId;
      }

      id = R.id.iv_learnt_summary_guide_left_top;
      ImageView ivLearntSummaryGuideLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLearntSummaryGuideLeftTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // images were found.
      return new LayoutGuideLearntSummaryLeftBinding((ConstraintLayout) rootView,
          ivLearntSummaryGuideLeftImg, ivLearntSummaryGuideLeftTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
