/*
 * Binds the fragment_review_challenge_end layout to typed view references. inflate builds the view
 * tree and passes its root to bind. bind finds two Guideline, two LottieAnimationView and one
 * TextView children by id and keeps them in final fields. The lookups run in a fixed order and
 * stop at the first id that is absent, which is reported by name in a NullPointerException, so an
 * instance exists only when all five views were found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class FragmentReviewChallengeEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final LottieAnimationView lottieEnd;

  @NonNull
  public final LottieAnimationView lottieRibbon;

  @NonNull
  public final TextView tvEnd;

  private FragmentReviewChallengeEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineTop,
      @NonNull LottieAnimationView lottieEnd, @NonNull LottieAnimationView lottieRibbon,
      @NonNull TextView tvEnd) {
    this.rootView = rootView;
    this.guideLineBottom = guideLineBottom;
    this.guideLineTop = guideLineTop;
    this.lottieEnd = lottieEnd;
    this.lottieRibbon = lottieRibbon;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewChallengeEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewChallengeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters here;
    // attaching is done by addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_review_challenge_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewChallengeEndBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first missing view. For
    // example, if guide_line_bottom is found but guide_line_top is not, id holds
    // R.id.guide_line_top when control reaches the throw.
    missingId: {
      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.lottie_end;
      LottieAnimationView lottieEnd = ViewBindings.findChildViewById(rootView, id);
      if (lottieEnd == null) {
        break missingId;
      }

      id = R.id.lottie_ribbon;
      LottieAnimationView lottieRibbon = ViewBindings.findChildViewById(rootView, id);
      if (lottieRibbon == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentReviewChallengeEndBinding((ConstraintLayout) rootView, guideLineBottom,
          guideLineTop, lottieEnd, lottieRibbon, tvEnd);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
