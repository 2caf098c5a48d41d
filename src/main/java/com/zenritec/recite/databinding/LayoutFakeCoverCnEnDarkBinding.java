/*
 * Wraps a layout with no child views to bind, so the binding holds only its FrameLayout root.
 * Inflating and binding come down to a null check and a cast, and getRoot returns the same view
 * passed to bind.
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

public final class LayoutFakeCoverCnEnDarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutFakeCoverCnEnDarkBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFakeCoverCnEnDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFakeCoverCnEnDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fake_cover_cn_en_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFakeCoverCnEnDarkBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, rather than later on first use of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a FrameLayout.
    return new LayoutFakeCoverCnEnDarkBinding((FrameLayout) rootView);
  }
}
