/*
 * Binds the views of the act_ad layout to typed fields, so callers reach the ad screen's skip,
 * replay, sound, top bar and display views without repeated lookups. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up each required child by id, casts
 * it and builds the binding. If any lookup returns null, bind throws instead of returning a partly
 * filled binding. All fields are final and set once in the private constructor, so a binding can
 * only come from bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ad.ui.AdDisplayView;

public final class ActAdBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as the public rootView field, because bind
   * passes the one root view into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView btnBigSkip;

  @NonNull
  public final ImageView btnReplay;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout rlSkip;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final AdDisplayView vDisplay;

  private ActAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBigSkip,
      @NonNull ImageView btnReplay, @NonNull ImageView imgSound, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout rlSkip, @NonNull ConstraintLayout rootView2, @NonNull TextView tvSkip,
      @NonNull AdDisplayView vDisplay) {
    this.rootView_ = rootView;
    this.btnBigSkip = btnBigSkip;
    this.btnReplay = btnReplay;
    this.imgSound = imgSound;
    this.layoutTop = layoutTop;
    this.rlSkip = rlSkip;
    this.rootView = rootView2;
    this.tvSkip = tvSkip;
    this.vDisplay = vDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater use parent for the
    // root's layout parameters without adding it. The add happens below only when asked for, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in the order written, so if both btn_replay and img_sound are absent, the
    // error names btn_replay.
    missingId: {
      id = R.id.btn_big_skip;
      ImageView btnBigSkip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBigSkip == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      ImageView btnReplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rl_skip;
      RelativeLayout rlSkip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSkip == null) {
        break missingId;
      }

      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.v_display;
      AdDisplayView vDisplay = (AdDisplayView) ViewBindings.findChildViewById(rootView, id);
      if (vDisplay == null) {
        break missingId;
      }

      return new ActAdBinding((ConstraintLayout) rootView, btnBigSkip, btnReplay, imgSound,
          layoutTop, rlSkip, rootView2, tvSkip, vDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
