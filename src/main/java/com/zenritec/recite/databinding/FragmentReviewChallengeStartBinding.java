/*
 * Wraps the fragment_review_challenge_start layout so callers get its views as typed fields rather
 * than by calling findViewById. Both inflate overloads end in bind. bind resolves seven children
 * in a fixed order: two Guideline, one LottieAnimationView, one Space and three TextView. If any
 * of them is absent it throws a NullPointerException naming that id, so a returned binding never
 * holds a null field. The root must be a ConstraintLayout, because bind casts it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class FragmentReviewChallengeStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final LottieAnimationView lottieStart;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDiamondBadge;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvStart;

  private FragmentReviewChallengeStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineTop,
      @NonNull LottieAnimationView lottieStart, @NonNull Space space,
      @NonNull TextView tvDiamondBadge, @NonNull TextView tvNextTime, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.guideLineBottom = guideLineBottom;
    this.guideLineTop = guideLineTop;
    this.lottieStart = lottieStart;
    this.space = space;
    this.tvDiamondBadge = tvDiamondBadge;
    this.tvNextTime = tvNextTime;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewChallengeStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach; the root's layout parameters are left for
    // the caller's container to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewChallengeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every case, so inflation never attaches the root. A non-null
    // parent only lends its layout parameter type, and the real attach happens through addView
    // when it is requested.
    View root = inflater.inflate(R.layout.fragment_review_challenge_start, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewChallengeStartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id is written
    // just before each lookup, so it always names the view that failed. For example, with both
    // guidelines and lottie_start present but space missing, id is R.id.space at the throw.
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

      id = R.id.lottie_start;
      LottieAnimationView lottieStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieStart == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_diamond_badge;
      TextView tvDiamondBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondBadge == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // All seven lookups succeeded here; the cast throws ClassCastException if the root is some
      // other ViewGroup.
      return new FragmentReviewChallengeStartBinding((ConstraintLayout) rootView, guideLineBottom,
          guideLineTop, lottieStart, space, tvDiamondBadge, tvNextTime, tvStart);
    }
    // The message is built from the resource name, not the raw int, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
