/*
 * Binds the layout_learn_function_view layout, a ConstraintLayout root holding a single
 * FunctionRecyclerview. It exposes that child once bind has found it.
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

public final class LayoutLearnFunctionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunctionRecyclerview recyclerViewFunction;

  private LayoutLearnFunctionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunctionRecyclerview recyclerViewFunction) {
    this.rootView = rootView;
    this.recyclerViewFunction = recyclerViewFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Makes a single lookup by recycler_view_function, and if that view is absent the
   * NullPointerException names that id. A root that is not a ConstraintLayout fails the cast below
   * with ClassCastException.
   */
  @NonNull
  public static LayoutLearnFunctionViewBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.recycler_view_function;
      FunctionRecyclerview recyclerViewFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunction == null) {
        break missingId;
      }

      return new LayoutLearnFunctionViewBinding((ConstraintLayout) rootView,
          recyclerViewFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLearnFunctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. parent may be null and supplies
    // layout params only when present.
    View root = inflater.inflate(R.layout.layout_learn_function_view, parent, false);
    // attachToParent set to true with a null parent makes addView throw, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
