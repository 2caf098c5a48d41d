/*
 * Wraps the gym tab layout, whose root is a single FrameLayout, in a typed handle. inflate builds
 * the view tree and hands it to bind, which casts the root and stores it twice: once as the root
 * and once as the container field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class GymTabFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerGymTab;

  private GymTabFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerGymTab) {
    this.rootView = rootView;
    this.containerGymTab = containerGymTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GymTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GymTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root and the method adds it by hand, so bind always gets
    // the FrameLayout itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.gym_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GymTabFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so it is cast rather than searched for, and a root of
    // any other type throws ClassCastException here.
    FrameLayout containerGymTab = (FrameLayout) rootView;

    return new GymTabFragmentBinding((FrameLayout) rootView, containerGymTab);
  }
}
