/*
 * Gives typed access to the left_swipe_guide layout: a ConstraintLayout root with one
 * LottieAnimationView child. bind finds that child by id, and reuses the root itself as the
 * leftSwipeGuideRoot field.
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

public final class LeftSwipeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgSwipeRightGuide;

  /**
   * The same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout leftSwipeGuideRoot;

  private LeftSwipeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgSwipeRightGuide,
      @NonNull ConstraintLayout leftSwipeGuideRoot) {
    this.rootView = rootView;
    this.imgSwipeRightGuide = imgSwipeRightGuide;
    this.leftSwipeGuideRoot = leftSwipeGuideRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSwipeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftSwipeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.left_swipe_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSwipeGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, only img_swipe_right_guide can cause the missing-id exception.
    missingId: {
      id = R.id.img_swipe_right_guide;
      LottieAnimationView imgSwipeRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeRightGuide == null) {
        break missingId;
      }

      // Cast rather than looked up, since this field is the root view itself.
      ConstraintLayout leftSwipeGuideRoot = (ConstraintLayout) rootView;

      return new LeftSwipeGuideBinding((ConstraintLayout) rootView, imgSwipeRightGuide,
          leftSwipeGuideRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
