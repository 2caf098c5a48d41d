/*
 * Gives typed access to the jigsaw image, the Lottie animation view and the tv_perfect text of
 * layout_question_perfect_result_ani, whose root is a RelativeLayout. Both inflate methods
 * delegate to bind, which resolves the three views once and throws as soon as one is absent. After
 * that the fields are final, so the instance keeps pointing at the same view objects for as long
 * as it is held.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class LayoutQuestionPerfectResultAniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgJigsaw;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvPerfect;

  private LayoutQuestionPerfectResultAniBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgJigsaw, @NonNull LottieAnimationView lottie,
      @NonNull TextView tvPerfect) {
    this.rootView = rootView;
    this.imgJigsaw = imgJigsaw;
    this.lottie = lottie;
    this.tvPerfect = tvPerfect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionPerfectResultAniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionPerfectResultAniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params but
    // returns the root itself; addView then attaches it only when asked, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_question_perfect_result_ani, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionPerfectResultAniBinding bind(@NonNull View rootView) {
    int imgJigsawId = R.id.img_jigsaw;
    ImageView imgJigsaw = ViewBindings.findChildViewById(rootView, imgJigsawId);
    if (imgJigsaw == null) {
      String missingId = rootView.getResources().getResourceName(imgJigsawId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int lottieId = R.id.lottie;
    // The found view is returned as a LottieAnimationView without a check, so a view with this id
    // of a different class would fail here with a ClassCastException.
    LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, lottieId);
    if (lottie == null) {
      String missingId = rootView.getResources().getResourceName(lottieId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int tvPerfectId = R.id.tv_perfect;
    TextView tvPerfect = ViewBindings.findChildViewById(rootView, tvPerfectId);
    if (tvPerfect == null) {
      String missingId = rootView.getResources().getResourceName(tvPerfectId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws after the child lookups succeed.
    return new LayoutQuestionPerfectResultAniBinding((RelativeLayout) rootView, imgJigsaw, lottie,
        tvPerfect);
  }
}
