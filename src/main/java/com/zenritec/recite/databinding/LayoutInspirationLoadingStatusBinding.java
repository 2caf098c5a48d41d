/*
 * Wraps the loading-state layout, which binds no child views, so the binding keeps only its
 * ConstraintLayout root.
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

import java.util.Objects;

public final class LayoutInspirationLoadingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutInspirationLoadingStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationLoadingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationLoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent afterward, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_inspiration_loading_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationLoadingStatusBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no child lookup would touch the root. Without this check
    // a null root would be stored silently, and the failure would show up later instead of here
    // with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    return new LayoutInspirationLoadingStatusBinding((ConstraintLayout) rootView);
  }
}
