/*
 * Wraps the reading loading-status layout, holding only its ConstraintLayout root. No child view
 * is looked up, so the views inside it are reachable only through getRoot(). inflate builds
 * layout_read_loading_status and passes the result to bind.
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

public final class LayoutReadLoadingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutReadLoadingStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadLoadingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadLoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_loading_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadLoadingStatusBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null passed from Java is caught here
    // with the parameter's name rather than failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutReadLoadingStatusBinding((ConstraintLayout) rootView);
  }
}
