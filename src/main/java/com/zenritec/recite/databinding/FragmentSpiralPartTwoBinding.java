/*
 * Binds the fragment_spiral_part_two layout, whose root FrameLayout is also the only view exposed,
 * so bind does no ID lookup and cannot fail for a missing child.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class FragmentSpiralPartTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout questionContentContainer;

  private FragmentSpiralPartTwoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout questionContentContainer) {
    this.rootView = rootView;
    this.questionContentContainer = questionContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpiralPartTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpiralPartTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new root; addView runs only for a true flag,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spiral_part_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpiralPartTwoBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass both casts and
    // yield a binding holding nulls; a non-null root that is not a FrameLayout still throws
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the question content container.
    FrameLayout questionContentContainer = (FrameLayout) rootView;

    // getRoot() and questionContentContainer end up as the same reference, so changes made through
    // either affect the one view.
    return new FragmentSpiralPartTwoBinding((FrameLayout) rootView, questionContentContainer);
  }
}
