/*
 * Binds the activity_add_read_resource layout, a ConstraintLayout root holding one required
 * FrameLayout, to typed fields. inflate inflates the layout, and bind checks that the
 * fl_fragment_container child exists before building the binding. If it does not exist, bind
 * throws with its resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ActivityAddReadResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child the binding exposes. Any other views in the layout are reached through getRoot.
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

  private ActivityAddReadResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReadResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReadResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_read_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReadResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the error path can only name fl_fragment_container.
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here with a
      // ClassCastException.
      return new ActivityAddReadResourceBinding((ConstraintLayout) rootView, flFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
