/*
 * Binding for five_fast_key_item_layout_orange. No descendant is looked up by id, so the only
 * reference kept is the ConstraintLayout root returned by getRoot. Both inflate overloads end in
 * bind after an optional addView.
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

public final class FiveDormeTiaItemLayoutOrangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FiveDormeTiaItemLayoutOrangeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveDormeTiaItemLayoutOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveDormeTiaItemLayoutOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.five_fast_key_item_layout_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveDormeTiaItemLayoutOrangeBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because @NonNull is only an annotation and does not block a null
    // argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FiveDormeTiaItemLayoutOrangeBinding((ConstraintLayout) rootView);
  }
}
