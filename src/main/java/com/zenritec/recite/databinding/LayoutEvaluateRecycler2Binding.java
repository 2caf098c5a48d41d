/*
 * Binds a layout whose RelativeLayout root contains an InterceptRecyclerView with ID
 * recycler_evaluate. inflate creates the tree, optionally adds it to a parent, and passes the root
 * to bind. bind finds the recycler and builds the binding, and callers reach the list through
 * recyclerEvaluate.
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

public final class LayoutEvaluateRecycler2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptRecyclerView recyclerEvaluate;

  private LayoutEvaluateRecycler2Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutEvaluateRecycler2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateRecycler2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still lets a non-null parent provide layout parameters; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_evaluate_recycler_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateRecycler2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_evaluate;
      InterceptRecyclerView recyclerEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvaluate == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutEvaluateRecycler2Binding((RelativeLayout) rootView, recyclerEvaluate);
    }
    // Reached only when the recycler is missing, so the message gives the resource name of
    // recycler_evaluate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
