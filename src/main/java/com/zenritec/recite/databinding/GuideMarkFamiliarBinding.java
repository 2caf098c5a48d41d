/*
 * Binds the guide_mark_familiar layout, whose root is a FrameLayout, to that root and to an
 * animation view found under R.id.lottie. inflate builds the views and calls bind, which throws if
 * the animation view is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class GuideMarkFamiliarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind sets both from the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView lottieView;

  private GuideMarkFamiliarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.container = container;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideMarkFamiliarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideMarkFamiliarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_mark_familiar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideMarkFamiliarBinding bind(@NonNull View rootView) {
    // The root doubles as the container, so the cast happens before any lookup; a root that is not
    // a FrameLayout throws ClassCastException here, before the missing-id check.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      return new GuideMarkFamiliarBinding((FrameLayout) rootView, container, lottieView);
    }
    // Only reachable when R.id.lottie was not found, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
