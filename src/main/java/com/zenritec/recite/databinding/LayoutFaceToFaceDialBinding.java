/*
 * Gives typed, final references to the seven views of the layout_face_to_face_dial layout under a
 * ConstraintLayout root. Either inflate overload inflates that layout and passes the new root to
 * bind. bind looks up each view by ID in a fixed order and builds an instance only once all seven
 * are found. A missing view ends binding with a NullPointerException naming its ID, so callers
 * never receive a partly filled instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class LayoutFaceToFaceDialBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline dialGuideLine;

  @NonNull
  public final ShapeableImageView dialIvAvatar;

  @NonNull
  public final ImageView dialIvBg;

  /**
   * Both Lottie fields have the type LottieAnimationView, so bind tells them apart only by their
   * IDs, dial_lottie and dial_lottie_answer.
   */
  @NonNull
  public final LottieAnimationView dialLottie;

  @NonNull
  public final LottieAnimationView dialLottieAnswer;

  @NonNull
  public final TextView dialTvDesc;

  @NonNull
  public final TextView dialTvName;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private LayoutFaceToFaceDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline dialGuideLine, @NonNull ShapeableImageView dialIvAvatar,
      @NonNull ImageView dialIvBg, @NonNull LottieAnimationView dialLottie,
      @NonNull LottieAnimationView dialLottieAnswer, @NonNull TextView dialTvDesc,
      @NonNull TextView dialTvName) {
    this.rootView = rootView;
    this.dialGuideLine = dialGuideLine;
    this.dialIvAvatar = dialIvAvatar;
    this.dialIvBg = dialIvBg;
    this.dialLottie = dialLottie;
    this.dialLottieAnswer = dialLottieAnswer;
    this.dialTvDesc = dialTvDesc;
    this.dialTvName = dialTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static LayoutFaceToFaceDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static LayoutFaceToFaceDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the new root, and bind must get the root; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_face_to_face_dial, parent, false);
    // Adding the root by hand gives the same attached result as inflating with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException, through the cast at the end, if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static LayoutFaceToFaceDialBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the error path below, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.dial_guide_line;
      Guideline dialGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (dialGuideLine == null) {
        break missingId;
      }

      id = R.id.dial_iv_avatar;
      ShapeableImageView dialIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialIvAvatar == null) {
        break missingId;
      }

      id = R.id.dial_iv_bg;
      ImageView dialIvBg = ViewBindings.findChildViewById(rootView, id);
      if (dialIvBg == null) {
        break missingId;
      }

      id = R.id.dial_lottie;
      LottieAnimationView dialLottie = ViewBindings.findChildViewById(rootView, id);
      if (dialLottie == null) {
        break missingId;
      }

      id = R.id.dial_lottie_answer;
      LottieAnimationView dialLottieAnswer = ViewBindings.findChildViewById(rootView, id);
      if (dialLottieAnswer == null) {
        break missingId;
      }

      id = R.id.dial_tv_desc;
      TextView dialTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialTvDesc == null) {
        break missingId;
      }

      id = R.id.dial_tv_name;
      TextView dialTvName = ViewBindings.findChildViewById(rootView, id);
      if (dialTvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new LayoutFaceToFaceDialBinding((ConstraintLayout) rootView, dialGuideLine,
          dialIvAvatar, dialIvBg, dialLottie, dialLottieAnswer, dialTvDesc, dialTvName);
    }
    // getResourceName gives the full name in package:type/entry form; for example, a missing
    // dial_tv_name yields a message ending in ":id/dial_tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
