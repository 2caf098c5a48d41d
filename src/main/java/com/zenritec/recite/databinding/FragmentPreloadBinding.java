/*
 * Wraps the fragment_preload layout so callers reach its root ConstraintLayout and its one
 * StatusLayout through typed fields instead of ID lookups. Either inflate overload builds the
 * views and hands the root to bind, which finds the child, checks it and fills the final fields.
 * bind can also be called directly on a view inflated elsewhere.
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
import com.zenritec.recite.widget.StatusLayout;

public final class FragmentPreloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout newStatus;

  private FragmentPreloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusLayout newStatus) {
    this.rootView = rootView;
    this.newStatus = newStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false, then adding the view afterwards, gives root layout params from
    // parent while returning root itself rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreloadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    missingId: {
      id = R.id.new_status;
      StatusLayout newStatus = ViewBindings.findChildViewById(rootView, id);
      if (newStatus == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPreloadBinding((ConstraintLayout) rootView, newStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
