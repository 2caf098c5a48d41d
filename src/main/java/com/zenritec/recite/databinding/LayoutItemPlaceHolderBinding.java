/*
 * Wraps the ConstraintLayout root of layout_item_place_holder, which has no child views to look
 * up, so bind only checks and casts the root.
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

public final class LayoutItemPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutItemPlaceHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes give no layout params, and the caller must
    // add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the inflated root is
    // still returned. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPlaceHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new LayoutItemPlaceHolderBinding((ConstraintLayout) rootView);
  }
}
