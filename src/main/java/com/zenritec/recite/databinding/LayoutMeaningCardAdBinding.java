/*
 * Holds typed references to sixteen child views of the layout_meaning_card_ad layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree from that layout resource and pass
 * its root to bind. Callers may also call bind directly on a tree they inflated themselves. bind
 * looks up each child by ID and calls the private constructor only when every lookup succeeds, so
 * a caller gets either a fully populated binding or an exception, never a binding with a null
 * field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutMeaningCardAdBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseDerivativeAd;

  @NonNull
  public final ImageView btnCloseLeftVip;

  @NonNull
  public final ImageView btnCloseRootAd;

  @NonNull
  public final LinearLayout derivativeAdContent;

  @NonNull
  public final ConstraintLayout derivativeAdLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rootAdContent;

  @NonNull
  public final ConstraintLayout rootAdLayout;

  @NonNull
  public final TextView tvCountdownDes;

  @NonNull
  public final TextView tvDerivativeAdDesc;

  @NonNull
  public final TextView tvDerivativeAdStatus;

  @NonNull
  public final TextView tvDerivativeAdTitle;

  @NonNull
  public final TextView tvRootAdDesc;

  @NonNull
  public final TextView tvRootAdStatus;

  @NonNull
  public final TextView tvRootAdTitle;

  @NonNull
  public final RelativeLayout vipCountdown;

  private LayoutMeaningCardAdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseDerivativeAd, @NonNull ImageView btnCloseLeftVip,
      @NonNull ImageView btnCloseRootAd, @NonNull LinearLayout derivativeAdContent,
      @NonNull ConstraintLayout derivativeAdLayout, @NonNull ImageView icon,
      @NonNull LinearLayout rootAdContent, @NonNull ConstraintLayout rootAdLayout,
      @NonNull TextView tvCountdownDes, @NonNull TextView tvDerivativeAdDesc,
      @NonNull TextView tvDerivativeAdStatus, @NonNull TextView tvDerivativeAdTitle,
      @NonNull TextView tvRootAdDesc, @NonNull TextView tvRootAdStatus,
      @NonNull TextView tvRootAdTitle, @NonNull RelativeLayout vipCountdown) {
    this.rootView = rootView;
    this.btnCloseDerivativeAd = btnCloseDerivativeAd;
    this.btnCloseLeftVip = btnCloseLeftVip;
    this.btnCloseRootAd = btnCloseRootAd;
    this.derivativeAdContent = derivativeAdContent;
    this.derivativeAdLayout = derivativeAdLayout;
    this.icon = icon;
    this.rootAdContent = rootAdContent;
    this.rootAdLayout = rootAdLayout;
    this.tvCountdownDes = tvCountdownDes;
    this.tvDerivativeAdDesc = tvDerivativeAdDesc;
    this.tvDerivativeAdStatus = tvDerivativeAdStatus;
    this.tvDerivativeAdTitle = tvDerivativeAdTitle;
    this.tvRootAdDesc = tvRootAdDesc;
    this.tvRootAdStatus = tvRootAdStatus;
    this.tvRootAdTitle = tvRootAdTitle;
    this.vipCountdown = vipCountdown;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params from the root's XML layout
   * attributes, so the returned root is detached and has none until the caller adds it to a
   * parent.
   */
  @NonNull
  public static LayoutMeaningCardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningCardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflate returns the layout's own root rather than the parent.
    // The parent is still passed so that layout params are built from the root's XML attributes.
    // Attaching is then done by hand below, which lets bind receive the new root in both cases.
    View root = inflater.inflate(R.layout.layout_meaning_card_ad, parent, false);
    // A caller passing true must also pass a non-null parent, because this call dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the root's descendants
   * but not the root itself. The lookups run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static LayoutMeaningCardAdBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // The ID is stored before each lookup, so after a break it still holds the ID that failed.
      // For example, if btn_close_left_vip is absent, id is left as R.id.btn_close_left_vip and
      // the message names that view, even if later views are missing too.
      id = R.id.btn_close_derivative_ad;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // here with a ClassCastException instead of the missing-view exception.
      ImageView btnCloseDerivativeAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDerivativeAd == null) {
        break missingId;
      }

      id = R.id.btn_close_left_vip;
      ImageView btnCloseLeftVip = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLeftVip == null) {
        break missingId;
      }

      id = R.id.btn_close_root_ad;
      ImageView btnCloseRootAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRootAd == null) {
        break missingId;
      }

      id = R.id.derivative_ad_content;
      LinearLayout derivativeAdContent = ViewBindings.findChildViewById(rootView, id);
      if (derivativeAdContent == null) {
        break missingId;
      }

      id = R.id.derivative_ad_layout;
      ConstraintLayout derivativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (derivativeAdLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.root_ad_content;
      LinearLayout rootAdContent = ViewBindings.findChildViewById(rootView, id);
      if (rootAdContent == null) {
        break missingId;
      }

      id = R.id.root_ad_layout;
      ConstraintLayout rootAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootAdLayout == null) {
        break missingId;
      }

      id = R.id.tv_countdown_des;
      TextView tvCountdownDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownDes == null) {
        break missingId;
      }

      id = R.id.tv_derivative_ad_desc;
      TextView tvDerivativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivativeAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_derivative_ad_status;
      TextView tvDerivativeAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivativeAdStatus == null) {
        break missingId;
      }

      id = R.id.tv_derivative_ad_title;
      TextView tvDerivativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivativeAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_root_ad_desc;
      TextView tvRootAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRootAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_root_ad_status;
      TextView tvRootAdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRootAdStatus == null) {
        break missingId;
      }

      id = R.id.tv_root_ad_title;
      TextView tvRootAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRootAdTitle == null) {
        break missingId;
      }

      id = R.id.vip_countdown;
      RelativeLayout vipCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vipCountdown == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class fails here with a
      // ClassCastException, and only after every child lookup has already succeeded.
      return new LayoutMeaningCardAdBinding((LinearLayout) rootView, btnCloseDerivativeAd,
          btnCloseLeftVip, btnCloseRootAd, derivativeAdContent, derivativeAdLayout, icon,
          rootAdContent, rootAdLayout, tvCountdownDes, tvDerivativeAdDesc, tvDerivativeAdStatus,
          tvDerivativeAdTitle, tvRootAdDesc, tvRootAdStatus, tvRootAdTitle, vipCountdown);
    }
    // getResourceName turns the stored integer ID into its fully qualified resource name, so the
    // message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
