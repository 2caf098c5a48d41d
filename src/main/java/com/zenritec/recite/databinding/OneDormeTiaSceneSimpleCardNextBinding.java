/*
 * Wraps the one_fast_key_scene_simple_card_next layout, exposing only its ConstraintLayout root.
 * No children are looked up, so binding fails only on a null root or a root of another type.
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

public final class OneDormeTiaSceneSimpleCardNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OneDormeTiaSceneSimpleCardNextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneDormeTiaSceneSimpleCardNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneDormeTiaSceneSimpleCardNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false the returned view is the root. It is added to parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.one_fast_key_scene_simple_card_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneDormeTiaSceneSimpleCardNextBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup runs that would surface a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new OneDormeTiaSceneSimpleCardNextBinding((ConstraintLayout) rootView);
  }
}
