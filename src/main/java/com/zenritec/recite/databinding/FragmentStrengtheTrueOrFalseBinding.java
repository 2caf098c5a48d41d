/*
 * Wraps an inflated fragment_strengthe_true_or_false hierarchy in an object whose public final
 * fields hold its twelve required child views. Both inflate overloads end in bind, the only caller
 * of the private constructor, so an instance exists only once every child was found. The fields
 * are never reassigned, and getRoot returns the root bind was given.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class FragmentStrengtheTrueOrFalseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final LottieAnimationView lottieFalse;

  @NonNull
  public final LottieAnimationView lottieTrue;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final AppCompatImageView rlErrorBg;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final AppCompatImageView rlRightBg;

  @NonNull
  public final SimpleDraweeView sdvChoosePic;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvInterpretation;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final View vInterpretationShadow;

  /**
   * Private, so every instance comes from bind after its null checks and each field is non-null.
   */
  private FragmentStrengtheTrueOrFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull LottieAnimationView lottieFalse,
      @NonNull LottieAnimationView lottieTrue, @NonNull RelativeLayout rlError,
      @NonNull AppCompatImageView rlErrorBg, @NonNull RelativeLayout rlRight,
      @NonNull AppCompatImageView rlRightBg, @NonNull SimpleDraweeView sdvChoosePic,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvInterpretation,
      @NonNull AppCompatTextView tvWord, @NonNull View vInterpretationShadow) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.lottieFalse = lottieFalse;
    this.lottieTrue = lottieTrue;
    this.rlError = rlError;
    this.rlErrorBg = rlErrorBg;
    this.rlRight = rlRight;
    this.rlRightBg = rlRightBg;
    this.sdvChoosePic = sdvChoosePic;
    this.tvDesc = tvDesc;
    this.tvInterpretation = tvInterpretation;
    this.tvWord = tvWord;
    this.vInterpretationShadow = vInterpretationShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater builds no layout parameters for
   * the root; the caller provides them when adding it.
   */
  @NonNull
  public static FragmentStrengtheTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to LayoutInflater. Attaching happens through addView,
   * so passing attachToParent as true needs a non-null parent.
   */
  @NonNull
  public static FragmentStrengtheTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strengthe_true_or_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Child lookups come first and the root cast last, so a root that is not a ConstraintLayout
   * throws ClassCastException only after all twelve children are found.
   */
  @NonNull
  public static FragmentStrengtheTrueOrFalseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always carries the ID being searched; break missingId skips the return and reaches the
    // throw with it. Lookups run alphabetically, so if rl_error and tv_word are both absent,
    // rl_error is reported and tv_word is never checked.
    missingId: {
      id = R.id.cl_content_container;
      // A null result means the ID is absent below rootView. A view of a different class under the
      // ID instead throws ClassCastException on assignment.
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.lottie_false;
      LottieAnimationView lottieFalse = ViewBindings.findChildViewById(rootView, id);
      if (lottieFalse == null) {
        break missingId;
      }

      id = R.id.lottie_true;
      LottieAnimationView lottieTrue = ViewBindings.findChildViewById(rootView, id);
      if (lottieTrue == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      // rl_error_bg is looked up from rootView, not from inside rlError, so it is found wherever
      // it sits in the hierarchy.
      id = R.id.rl_error_bg;
      AppCompatImageView rlErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorBg == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_right_bg;
      AppCompatImageView rlRightBg = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBg == null) {
        break missingId;
      }

      id = R.id.sdv_choose_pic;
      SimpleDraweeView sdvChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (sdvChoosePic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_interpretation;
      AppCompatTextView tvInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_interpretation_shadow;
      // Bound as a plain View, so any view class under this ID satisfies the check.
      View vInterpretationShadow = ViewBindings.findChildViewById(rootView, id);
      if (vInterpretationShadow == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast here is the single check on the
      // root's type.
      return new FragmentStrengtheTrueOrFalseBinding((ConstraintLayout) rootView,
          clContentContainer, lottieFalse, lottieTrue, rlError, rlErrorBg, rlRight, rlRightBg,
          sdvChoosePic, tvDesc, tvInterpretation, tvWord, vInterpretationShadow);
    }
    // getResourceName gives package:type/entry, so a missing tv_word appears as the app's package
    // followed by :id/tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
