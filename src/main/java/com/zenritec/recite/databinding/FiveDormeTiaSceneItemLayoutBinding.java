/*
 * Wraps the root of R.layout.five_fast_key_scene_item_layout, which must be a ConstraintLayout; no
 * child views are looked up, so getRoot is the only handle. Both inflate overloads end in bind,
 * and bind can also wrap a root that was inflated elsewhere.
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

public final class FiveDormeTiaSceneItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FiveDormeTiaSceneItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, so the caller must
    // set them before adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root layout params built from that
    // parent; the root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.five_fast_key_scene_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveDormeTiaSceneItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is any other view type.
    return new FiveDormeTiaSceneItemLayoutBinding((ConstraintLayout) rootView);
  }
}
