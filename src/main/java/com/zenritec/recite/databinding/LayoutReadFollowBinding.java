/*
 * Binds layout_read_follow, whose ConstraintLayout root holds a read_follow_container LinearLayout
 * and a RecyclerView. bind finds the two children in that order and throws a NullPointerException
 * naming the first id that is missing. It then stores the root view twice: once privately for
 * getRoot() and once in a public field. The two inflate methods both end in bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutReadFollowBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; getRoot() reads this one, so the two never
   * differ after construction.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout readFollowContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A public field with the same name as the rootView parameter of bind, set to that same root
   * view rather than to a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private LayoutReadFollowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout readFollowContainer, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.readFollowContainer = readFollowContainer;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, which is identical to the public rootView field, so either reference
    // reaches the same ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static LayoutReadFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned; attachToParent then decides
    // whether addView runs, and it needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.layout_read_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadFollowBinding bind(@NonNull View rootView) {
    int readFollowContainerId = R.id.read_follow_container;
    LinearLayout readFollowContainer = ViewBindings.findChildViewById(rootView, readFollowContainerId);
    if (readFollowContainer == null) {
      String missingId = rootView.getResources().getResourceName(readFollowContainerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int recyclerViewId = R.id.recycler_view;
    // A missing recycler_view is reported only after read_follow_container has been found, because
    // the lookups run in sequence.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, recyclerViewId);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(recyclerViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root layout is also exposed as the public rootView field
    return new LayoutReadFollowBinding((ConstraintLayout) rootView, readFollowContainer,
        recyclerView, (ConstraintLayout) rootView);
  }
}
