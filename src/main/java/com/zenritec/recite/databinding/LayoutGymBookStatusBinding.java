/*
 * Wraps a layout whose root is a ConstraintLayout with no bound children, so the binding carries
 * only the root. inflate delegates to bind, which rejects a null view and casts it; getRoot then
 * returns that same view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutGymBookStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutGymBookStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGymBookStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGymBookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_gym_book_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGymBookStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is another type.
    return new LayoutGymBookStatusBinding((ConstraintLayout) rootView);
  }
}
