/*
 * Wraps the one_fast_key_simple_card_next layout and exposes just its ConstraintLayout root. bind
 * performs no ID lookups, so the only failures are a null root or a root that is not a
 * ConstraintLayout.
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

public final class OneDormeTiaSimpleCardNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OneDormeTiaSimpleCardNextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneDormeTiaSimpleCardNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneDormeTiaSimpleCardNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the root, not the parent, comes back. attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.one_fast_key_simple_card_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneDormeTiaSimpleCardNextBinding bind(@NonNull View rootView) {
    // The check is explicit since no lookup here would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OneDormeTiaSimpleCardNextBinding((ConstraintLayout) rootView);
  }
}
