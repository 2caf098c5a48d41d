/*
 * Holds the ConstraintLayout root of the layout_my_point_footer1 layout and no child views, so
 * bind has nothing to look up beyond a null check and a cast. Both inflate overloads end in bind,
 * and the private constructor leaves inflate and bind as the only ways to get an instance.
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

public final class LayoutMyPointFooter1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutMyPointFooter1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPointFooter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPointFooter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_my_point_footer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPointFooter1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMyPointFooter1Binding((ConstraintLayout) rootView);
  }
}
