/*
 * Binds the view_status_loading layout, whose root is a ConstraintLayout holding a loading image
 * and a ShimmerFrameLayout. inflate builds the views and passes the root to bind. bind requires
 * both children and either returns the binding or throws with the name of the missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.R;

public final class ViewStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLoading;

  /**
   * The Shimmer library's ShimmerFrameLayout, looked up by R.id.shimmer_layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ViewStatusLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLoading,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.icLoading = icLoading;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent, so the returned view is the ConstraintLayout root and
    // not the parent.
    View root = inflater.inflate(R.layout.view_status_loading, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ic_loading is checked before shimmer_layout; if both are absent, the message names
      // ic_loading.
      id = R.id.ic_loading;
      ImageView icLoading = ViewBindings.findChildViewById(rootView, id);
      if (icLoading == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException.
      return new ViewStatusLoadingBinding((ConstraintLayout) rootView, icLoading, shimmerLayout);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
