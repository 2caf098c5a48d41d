/*
 * Binds the alternative-answer layout: two answer text views, a Lottie result animation inside its
 * own LinearLayout, and a result text view, all under a ConstraintLayout root. Both inflate
 * overloads funnel into bind, which resolves the five children in a fixed order and casts the
 * root. A missing child ends in a NullPointerException that names the first id not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class LayoutPartAlternativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final LottieAnimationView resultAni;

  @NonNull
  public final LinearLayout resultAniLayout;

  @NonNull
  public final TextView tvResult;

  private LayoutPartAlternativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answer1, @NonNull TextView answer2, @NonNull LottieAnimationView resultAni,
      @NonNull LinearLayout resultAniLayout, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.resultAni = resultAni;
    this.resultAniLayout = resultAniLayout;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it returns the layout's own root rather than parent.
    // Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_part_alternative, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating. Passing attachToParent as true therefore
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartAlternativeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the throw below reports the first of
    // the five views that is absent.
    missingId: {
      id = R.id.answer1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.result_ani;
      LottieAnimationView resultAni = ViewBindings.findChildViewById(rootView, id);
      if (resultAni == null) {
        break missingId;
      }

      id = R.id.result_ani_layout;
      LinearLayout resultAniLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultAniLayout == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type raises
      // ClassCastException, but only after all five children have been found.
      return new LayoutPartAlternativeBinding((ConstraintLayout) rootView, answer1, answer2,
          resultAni, resultAniLayout, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
