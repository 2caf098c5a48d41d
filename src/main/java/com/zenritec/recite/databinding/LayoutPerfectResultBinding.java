/*
 * Binds the perfect-result layout, which holds paired horizontal and vertical variants: two jigsaw
 * images, two Lottie animations and two text views under a ConstraintLayout root. inflate creates
 * the view tree and optionally attaches it, then hands off to bind. bind resolves the six ids in
 * order and either builds the binding or throws on the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BoldFontTextView;

public final class LayoutPerfectResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgJigsaw;

  @NonNull
  public final ImageView imgJigsawV;

  @NonNull
  public final LottieAnimationView lottieHorizontal;

  @NonNull
  public final LottieAnimationView lottieVertical;

  /**
   * This field is the custom BoldFontTextView, while its vertical counterpart is a plain TextView.
   * Swapping the two view types in the layout would break the lookup for this one.
   */
  @NonNull
  public final BoldFontTextView tvHorizontal;

  @NonNull
  public final TextView tvVertical;

  private LayoutPerfectResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgJigsaw, @NonNull ImageView imgJigsawV,
      @NonNull LottieAnimationView lottieHorizontal, @NonNull LottieAnimationView lottieVertical,
      @NonNull BoldFontTextView tvHorizontal, @NonNull TextView tvVertical) {
    this.rootView = rootView;
    this.imgJigsaw = imgJigsaw;
    this.imgJigsawV = imgJigsawV;
    this.lottieHorizontal = lottieHorizontal;
    this.lottieVertical = lottieVertical;
    this.tvHorizontal = tvHorizontal;
    this.tvVertical = tvVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerfectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerfectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without the inflater attaching anything, so
    // root is the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_perfect_result, parent, false);
    if (attachToParent) {
      // A true flag with a null parent cannot be served here. Callers without a parent use the
      // one-argument overload.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerfectResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id always holds the one being tried. A layout lacking
    // both lottie views, for instance, reports lottie_horizontal, because that lookup comes first.
    missingId: {
      id = R.id.img_jigsaw;
      ImageView imgJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (imgJigsaw == null) {
        break missingId;
      }

      // The capital V is part of the resource name and has to match the layout's id exactly.
      id = R.id.img_jigsaw_V;
      ImageView imgJigsawV = ViewBindings.findChildViewById(rootView, id);
      if (imgJigsawV == null) {
        break missingId;
      }

      id = R.id.lottie_horizontal;
      LottieAnimationView lottieHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lottieHorizontal == null) {
        break missingId;
      }

      id = R.id.lottie_vertical;
      LottieAnimationView lottieVertical = ViewBindings.findChildViewById(rootView, id);
      if (lottieVertical == null) {
        break missingId;
      }

      id = R.id.tv_horizontal;
      // The generic lookup is cast to the assigned type, so a view with this id that is not a
      // BoldFontTextView fails here with ClassCastException, not with the missing-view error.
      BoldFontTextView tvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_vertical;
      TextView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only when bind is given this layout's root view.
      return new LayoutPerfectResultBinding((ConstraintLayout) rootView, imgJigsaw, imgJigsawV,
          lottieHorizontal, lottieVertical, tvHorizontal, tvVertical);
    }
    // This is reached only through a break, and id then names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
