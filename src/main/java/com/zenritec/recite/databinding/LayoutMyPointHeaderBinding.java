/*
 * Binds the point header layout: inflate reads R.layout.layout_my_point_header, optionally adds it
 * to a parent, and hands the root to bind. bind looks up eleven child views by id and keeps them
 * in public final fields beside the root that getRoot returns. Callers reach the card background,
 * credit ticker, Lottie diamond, shimmer container and check-in texts and image through these
 * fields instead of searching the view tree themselves. Lookup is all or nothing: the first id
 * that cannot be found stops binding with a NullPointerException naming that id, so no instance
 * exists with a missing view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.R;
import com.robinhood.ticker.TickerView;

public final class LayoutMyPointHeaderBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the passed view to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCard;

  @NonNull
  public final TextView checkInDes;

  @NonNull
  public final TickerView credit;

  @NonNull
  public final LottieAnimationView diamond;

  /**
   * Guidelines are bound like the visible views, so removing either one from the layout makes bind
   * throw even though they only serve as positioning anchors.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView imgCheckIn;

  @NonNull
  public final TextView indexCredit;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textCheckIn;

  @NonNull
  public final TextView textCheckInAni;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private LayoutMyPointHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCard, @NonNull TextView checkInDes,
      @NonNull TickerView credit, @NonNull LottieAnimationView diamond,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull ImageView imgCheckIn,
      @NonNull TextView indexCredit, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textCheckIn, @NonNull TextView textCheckInAni) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.checkInDes = checkInDes;
    this.credit = credit;
    this.diamond = diamond;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.imgCheckIn = imgCheckIn;
    this.indexCredit = indexCredit;
    this.shimmerLayout = shimmerLayout;
    this.textCheckIn = textCheckIn;
    this.textCheckInAni = textCheckInAni;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params for the parent type, yet returns the layout root itself rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.layout_my_point_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPointHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_card;
      AppCompatImageView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.check_in_des;
      TextView checkInDes = ViewBindings.findChildViewById(rootView, id);
      if (checkInDes == null) {
        break missingId;
      }

      id = R.id.credit;
      TickerView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.diamond;
      LottieAnimationView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.img_check_in;
      ImageView imgCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckIn == null) {
        break missingId;
      }

      id = R.id.index_credit;
      TextView indexCredit = ViewBindings.findChildViewById(rootView, id);
      if (indexCredit == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_check_in;
      TextView textCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textCheckIn == null) {
        break missingId;
      }

      id = R.id.text_check_in_ani;
      TextView textCheckInAni = ViewBindings.findChildViewById(rootView, id);
      if (textCheckInAni == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new LayoutMyPointHeaderBinding((ConstraintLayout) rootView, bgCard, checkInDes,
          credit, diamond, guideLine1, guideLine2, imgCheckIn, indexCredit, shimmerLayout,
          textCheckIn, textCheckInAni);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
