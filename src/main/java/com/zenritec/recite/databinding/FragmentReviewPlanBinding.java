/*
 * Gives typed access to the fragment_review_plan layout. inflate creates the tree and bind
 * resolves five children by id: an ImageView, a RecyclerView, a plain View and two TextView.
 * Lookups stop at the first id that is absent and throw a NullPointerException with that id's
 * resource name. A successful bind therefore leaves every field non-null, and the root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentReviewPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvWord;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries the top_bg id.
   */
  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvReReview;

  @NonNull
  public final TextView tvTop;

  private FragmentReviewPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvWord, @NonNull View topBg, @NonNull TextView tvReReview,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rvWord = rvWord;
    this.topBg = topBg;
    this.tvReReview = tvReReview;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach; equivalent to calling the three-argument form with null
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the block below adds the root itself.
    // attachToParent true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPlanBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first absent view.
    // For example, if iv_top and rv_word resolve but top_bg does not, the exception names top_bg.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_word;
      RecyclerView rvWord = ViewBindings.findChildViewById(rootView, id);
      if (rvWord == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_re_review;
      TextView tvReReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReReview == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new FragmentReviewPlanBinding((ConstraintLayout) rootView, ivTop, rvWord, topBg,
          tvReReview, tvTop);
    }
    // Only reached after a break, so id is always assigned at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
