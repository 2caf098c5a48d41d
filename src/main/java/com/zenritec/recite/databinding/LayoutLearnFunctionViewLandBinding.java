/*
 * Wraps the landscape learn-function layout so callers get its root ConstraintLayout and the
 * FunctionRecyclerview without looking them up. Either inflate overload ends in bind, which finds
 * the child by ID and fails fast if it is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.FunctionRecyclerview;

public final class LayoutLearnFunctionViewLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunctionRecyclerview recyclerViewFunction;

  private LayoutLearnFunctionViewLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionRecyclerview recyclerViewFunction) {
    this.rootView = rootView;
    this.recyclerViewFunction = recyclerViewFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnFunctionViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnFunctionViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, and the
    // optional addView below then does the attaching.
    View root = inflater.inflate(R.layout.layout_learn_function_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnFunctionViewLandBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, so the code
    // after it can name the missing view.
    missingId: {
      id = R.id.recycler_view_function;
      FunctionRecyclerview recyclerViewFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutLearnFunctionViewLandBinding((ConstraintLayout) rootView,
          recyclerViewFunction);
    }
    // The ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
