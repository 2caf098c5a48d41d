/*
 * Wraps the second divider layout, whose root is a ConstraintLayout with no bound children, so the
 * holder exposes only that root. inflate creates the tree, optionally attaches it, and defers to
 * bind, which null-checks and casts.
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

public final class LayoutDividerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutDividerNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the divider root itself is returned; attaching is done after via
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_divider_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerNewBinding bind(@NonNull View rootView) {
    // A null argument fails here with message "rootView", since the @NonNull annotation does not
    // stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding succeeds for any ConstraintLayout root regardless of its children; any other root
    // type throws ClassCastException.
    return new LayoutDividerNewBinding((ConstraintLayout) rootView);
  }
}
