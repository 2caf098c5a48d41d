/*
 * Binds the floating menu layout, whose FrameLayout root is the only view exposed. There are no
 * child lookups, so binding cannot fail on a missing id.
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

public final class LayoutFloatMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutFloatMenuBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatMenuBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the text rootView. A root of
    // another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFloatMenuBinding((FrameLayout) rootView);
  }
}
