/*
 * Wraps the root of R.layout.five_fast_key_scene_item_layout_orange as a ConstraintLayout and
 * exposes nothing but that root. The inflate overloads funnel into bind, which checks for null and
 * casts, so the root type and null handling follow the same path however the binding is made.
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

public final class FiveDormeTiaSceneItemLayoutOrangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FiveDormeTiaSceneItemLayoutOrangeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step below, taken only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.five_fast_key_scene_item_layout_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutOrangeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so the check fails early with a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FiveDormeTiaSceneItemLayoutOrangeBinding((ConstraintLayout) rootView);
  }
}
