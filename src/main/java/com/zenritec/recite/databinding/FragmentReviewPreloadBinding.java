/*
 * Binds the fragment_review_preload layout, which needs only one child, a StatusLayout with id
 * review_status. bind looks that child up, throws a NullPointerException naming the id if it is
 * absent, and otherwise casts the given root to ConstraintLayout.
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

public final class FragmentReviewPreloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout reviewStatus;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentReviewPreloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusLayout reviewStatus, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.reviewStatus = reviewStatus;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewPreloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPreloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_preload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPreloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      StatusLayout reviewStatus = ViewBindings.findChildViewById(rootView, R.id.review_status);
      if (reviewStatus == null) {
        // id is assigned only on this failure path, which is the single route to the throw below.
        id = R.id.review_status;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any
      // binding is built.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentReviewPreloadBinding((ConstraintLayout) rootView, reviewStatus, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
