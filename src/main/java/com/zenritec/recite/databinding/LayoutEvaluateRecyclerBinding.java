/*
 * Binds a layout whose root is a RelativeLayout containing an InterceptRecyclerView with ID
 * recycler_evaluate, and gives callers the root through getRoot and the list through
 * recyclerEvaluate. Both inflate overloads build the tree from layout_evaluate_recycler and finish
 * in bind, which also serves a view inflated elsewhere.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.InterceptRecyclerView;

public final class LayoutEvaluateRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptRecyclerView recyclerEvaluate;

  private LayoutEvaluateRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull InterceptRecyclerView recyclerEvaluate) {
    this.rootView = rootView;
    this.recyclerEvaluate = recyclerEvaluate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluateRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The view joins it through addView when
    // attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_evaluate_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_evaluate;
      InterceptRecyclerView recyclerEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvaluate == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new LayoutEvaluateRecyclerBinding((RelativeLayout) rootView, recyclerEvaluate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
