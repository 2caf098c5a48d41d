/*
 * Binds the review_left_swipe_guide view tree, whose ConstraintLayout root carries a
 * LottieAnimationView with ID img_swipe_right_guide. The root is exposed twice, through getRoot
 * and through the public leftSwipeGuideRoot field, and both refer to the same object. bind looks
 * up the animation view, then builds the binding or throws.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

/**
 * A view binding class for the view {@code R.layout.review_left_swipe_guide}.
 */
public final class ReviewLeftSwipeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgSwipeRightGuide;

  @NonNull
  public final ConstraintLayout leftSwipeGuideRoot;

  private ReviewLeftSwipeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgSwipeRightGuide,
      @NonNull ConstraintLayout leftSwipeGuideRoot) {
    this.rootView = rootView;
    this.imgSwipeRightGuide = imgSwipeRightGuide;
    this.leftSwipeGuideRoot = leftSwipeGuideRoot;
  }

  @NonNull
  public static ReviewLeftSwipeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewLeftSwipeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a null parent is only allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.review_left_swipe_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReviewLeftSwipeGuideBinding.bind(root);
  }

  @NonNull
  public static ReviewLeftSwipeGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Only img_swipe_right_guide is looked up, so it is the only ID the exception can report.
    missingId: {
      id = R.id.img_swipe_right_guide;
      LottieAnimationView imgSwipeRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeRightGuide == null) {
        break missingId;
      }

      // leftSwipeGuideRoot needs no lookup because it is the root view itself; this cast, like the
      // one below, throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout leftSwipeGuideRoot = (ConstraintLayout) rootView;

      return new ReviewLeftSwipeGuideBinding((ConstraintLayout) rootView, imgSwipeRightGuide,
          leftSwipeGuideRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
