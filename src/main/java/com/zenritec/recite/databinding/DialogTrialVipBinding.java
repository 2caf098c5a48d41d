/*
 * Inflates the dialog_trial_vip layout and binds its ConstraintLayout root to eight required
 * descendants. These are four ImageViews, one ConstraintLayout, one LottieAnimationView and two
 * TextViews. inflate always ends in bind, which checks the IDs in the alphabetical order of their
 * names. If all are found it builds the holder; otherwise it throws a NullPointerException naming
 * the first missing ID.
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

public final class DialogTrialVipBinding implements ViewBinding {
  /**
   * The layout root itself, not found by ID; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPromise;

  @NonNull
  public final ImageView imgRightBg;

  @NonNull
  public final ImageView imgVipContent;

  @NonNull
  public final ConstraintLayout layoutPromise;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView promiseDes;

  /**
   * Declared as ImageView, so the view with ID text_logo must be an ImageView or subclass.
   * Anything else makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView textLogo;

  @NonNull
  public final TextView tvSkip;

  private DialogTrialVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPromise,
      @NonNull ImageView imgRightBg, @NonNull ImageView imgVipContent,
      @NonNull ConstraintLayout layoutPromise, @NonNull LottieAnimationView lottie,
      @NonNull TextView promiseDes, @NonNull ImageView textLogo, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.imgPromise = imgPromise;
    this.imgRightBg = imgRightBg;
    this.imgVipContent = imgVipContent;
    this.layoutPromise = layoutPromise;
    this.lottie = lottie;
    this.promiseDes = promiseDes;
    this.textLogo = textLogo;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the new root for bind, while parent
   * can still provide layout params. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static DialogTrialVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trial_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so a break leaves it naming the first missing view. For
   * example, if lottie and tv_skip are both absent, the message names lottie, because it is
   * checked first. Lookups search only rootView's descendants.
   */
  @NonNull
  public static DialogTrialVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_promise;
      ImageView imgPromise = ViewBindings.findChildViewById(rootView, id);
      if (imgPromise == null) {
        break missingId;
      }

      id = R.id.img_right_bg;
      ImageView imgRightBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRightBg == null) {
        break missingId;
      }

      id = R.id.img_vip_content;
      ImageView imgVipContent = ViewBindings.findChildViewById(rootView, id);
      if (imgVipContent == null) {
        break missingId;
      }

      id = R.id.layout_promise;
      ConstraintLayout layoutPromise = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromise == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.promise_des;
      TextView promiseDes = ViewBindings.findChildViewById(rootView, id);
      if (promiseDes == null) {
        break missingId;
      }

      id = R.id.text_logo;
      ImageView textLogo = ViewBindings.findChildViewById(rootView, id);
      if (textLogo == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new DialogTrialVipBinding((ConstraintLayout) rootView, imgPromise, imgRightBg,
          imgVipContent, layoutPromise, lottie, promiseDes, textLogo, tvSkip);
    }
    // Reached only through a break; getResourceName gives the readable resource name of the
    // missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
