/*
 * Binds the recommendlayout view tree: a ConstraintLayout root with three ImageViews, star1 to
 * star3. Either inflate overload builds the tree and hands it to bind, which finds the three stars
 * and then either builds the binding with every field set or throws.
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

import com.zenritec.recite.R;

/**
 * A view binding class for the view {@code R.layout.recommendlayout}.
 */
public final class RecommendlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  private RecommendlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
  }

  @NonNull
  public static RecommendlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.recommendlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RecommendlayoutBinding.bind(root);
  }

  @NonNull
  public static RecommendlayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps to the throw below with id still naming the lookup that failed; if star1
    // and star2 are found but star3 is not, the message names R.id.star3.
    missingId: {
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RecommendlayoutBinding((ConstraintLayout) rootView, star1, star2, star3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
