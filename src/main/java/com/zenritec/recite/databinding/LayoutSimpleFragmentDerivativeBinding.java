/*
 * Binds the layout_simple_fragment_derivative layout, whose root must be a ConstraintLayout
 * holding a DerivativeRecyclerView and a FastToPositionView. Both inflate overloads pass the new
 * root to bind. bind looks up the two children by id and throws, naming the first one that is
 * absent. The root is exposed twice, through getRoot and through derivativeRootContainer, and both
 * refer to the same object.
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
import com.zenritec.recite.ui.learnnew.learn.fragment.view.DerivativeRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.widget.FastToPositionView;

public final class LayoutSimpleFragmentDerivativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DerivativeRecyclerView derivativeContainer;

  /**
   * The same object as rootView. bind fills it from the root itself rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout derivativeRootContainer;

  @NonNull
  public final FastToPositionView vFastToPosition;

  private LayoutSimpleFragmentDerivativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DerivativeRecyclerView derivativeContainer,
      @NonNull ConstraintLayout derivativeRootContainer,
      @NonNull FastToPositionView vFastToPosition) {
    this.rootView = rootView;
    this.derivativeContainer = derivativeContainer;
    this.derivativeRootContainer = derivativeRootContainer;
    this.vFastToPosition = vFastToPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleFragmentDerivativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleFragmentDerivativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that inflate returns the new root, not parent.
    View root = inflater.inflate(R.layout.layout_simple_fragment_derivative, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleFragmentDerivativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // derivative_container is checked first. If it is missing, the root is never cast.
      id = R.id.derivative_container;
      DerivativeRecyclerView derivativeContainer = (DerivativeRecyclerView) ViewBindings.findChildViewById(rootView, R.id.derivative_container);
      if (derivativeContainer == null) {
        break missingId;
      }

      // The root view itself is the derivative root container.
      ConstraintLayout derivativeRootContainer = (ConstraintLayout) rootView;

      // rootView has already been cast by this point, so a root that is not a ConstraintLayout
      // throws ClassCastException before v_fast_to_position is searched. No id is assigned for the
      // root container because it needs no lookup.
      id = R.id.v_fast_to_position;
      FastToPositionView vFastToPosition = (FastToPositionView) ViewBindings.findChildViewById(rootView, R.id.v_fast_to_position);
      if (vFastToPosition == null) {
        break missingId;
      }

      return new LayoutSimpleFragmentDerivativeBinding((ConstraintLayout) rootView,
          derivativeContainer, derivativeRootContainer, vFastToPosition);
    }
    // For example, with derivative_container present and v_fast_to_position absent, id holds
    // R.id.v_fast_to_position and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
