/*
 * Wraps the root of R.layout.five_fast_key_scene_item_layout_orange_unenable, requiring that root
 * to be a ConstraintLayout and binding no child views. Callers either inflate through the
 * overloads, which delegate to bind, or hand an existing root to bind.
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

public final class FiveDormeTiaSceneItemLayoutOrangeUnenableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FiveDormeTiaSceneItemLayoutOrangeUnenableBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutOrangeUnenableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutOrangeUnenableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from it; the root is added to
    // the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.five_fast_key_scene_item_layout_orange_unenable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutOrangeUnenableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FiveDormeTiaSceneItemLayoutOrangeUnenableBinding((ConstraintLayout) rootView);
  }
}
