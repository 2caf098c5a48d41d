/*
 * Wraps the root of the activity_new_comer layout, a FitSystemWindowFrameLayout, which serves as
 * both root and fragmentContainer. bind does no child lookups, so it only checks for a null root
 * and casts it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FitSystemWindowFrameLayout;

public final class ActivityNewComerBinding implements ViewBinding {
  @NonNull
  private final FitSystemWindowFrameLayout rootView;

  @NonNull
  public final FitSystemWindowFrameLayout fragmentContainer;

  private ActivityNewComerBinding(@NonNull FitSystemWindowFrameLayout rootView,
      @NonNull FitSystemWindowFrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FitSystemWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewComerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewComerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_new_comer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewComerBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root is the only error caught here, and it is reported with
    // the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields hold the same object. A root of another
    // type throws ClassCastException.
    FitSystemWindowFrameLayout fragmentContainer = (FitSystemWindowFrameLayout) rootView;

    return new ActivityNewComerBinding((FitSystemWindowFrameLayout) rootView, fragmentContainer);
  }
}
