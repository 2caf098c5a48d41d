/*
 * Wraps the plan card container layout, whose root is a NewPlanCardView with no child views bound
 * by id. inflate reads R.layout.layout_new_plan_card_container, and bind only checks and casts the
 * root, so getRoot hands that NewPlanCardView to callers to use directly.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.NewPlanCardView;

public final class LayoutNewPlanCardContainerBinding implements ViewBinding {
  @NonNull
  private final NewPlanCardView rootView;

  private LayoutNewPlanCardContainerBinding(@NonNull NewPlanCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewPlanCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewPlanCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewPlanCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, while attaching is left to the check below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_plan_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewPlanCardContainerBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException labelled rootView before the cast; a non-null root of another
    // class fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNewPlanCardContainerBinding((NewPlanCardView) rootView);
  }
}
