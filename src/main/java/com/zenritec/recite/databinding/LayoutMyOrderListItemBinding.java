/*
 * Gives typed access to the views of the order list item layout, which is rooted at a
 * ConstraintLayout. Both inflate overloads inflate the layout without attaching during inflation,
 * then hand the root to bind. bind finds the ten child views by id and either builds the binding
 * or throws, naming the first missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

/**
 * Instances exist only through bind, so each one holds non-null references to every view it
 * exposes.
 */
public final class LayoutMyOrderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivOrderCopy;

  @NonNull
  public final TextView tvOrderDeadline;

  @NonNull
  public final TextView tvOrderDuration;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Only stores what bind found; it performs no checks of its own.
   */
  private LayoutMyOrderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView icon, @NonNull ImageView ivOrderCopy,
      @NonNull TextView tvOrderDeadline, @NonNull TextView tvOrderDuration,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderName, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivOrderCopy = ivOrderCopy;
    this.tvOrderDeadline = tvOrderDeadline;
    this.tvOrderDuration = tvOrderDuration;
    this.tvOrderId = tvOrderId;
    this.tvOrderName = tvOrderName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPriceTitle = tvPriceTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, cast once in bind's return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container-derived layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when present, only shapes the layout params, and
    // adding is done after inflation so bind receives the item root.
    View root = inflater.inflate(R.layout.layout_my_order_list_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by this point, so a failing bind leaves the root inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all ten ids below, each with a view of the
   * declared type. A wrong type at any id throws ClassCastException at that assignment.
   */
  @NonNull
  public static LayoutMyOrderListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // Any null lookup breaks out of this block to the error code. Falling through the end of the
    // block is impossible, because it ends in a return.
    missingId: {
      // The order of these lookups decides which id is named when several views are missing.
      id = com.zenritec.recite.R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.iv_order_copy;
      ImageView ivOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCopy == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_order_deadline;
      TextView tvOrderDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeadline == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_order_duration;
      TextView tvOrderDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDuration == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = com.zenritec.recite.R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast here is the last check, so a
      // wrong root type is reported only after every child is found.
      return new LayoutMyOrderListItemBinding((ConstraintLayout) rootView, icon, ivOrderCopy,
          tvOrderDeadline, tvOrderDuration, tvOrderId, tvOrderName, tvOrderPrice, tvOrderState,
          tvOrderTime, tvPriceTitle);
    }
    // id still holds the failed lookup's id. Example: with icon through tv_order_name present and
    // tv_order_price absent, the break comes at tv_order_price, and the message ends in
    // :id/tv_order_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate overloads declare nothing, and a layout mismatch
    // surfaces at the caller as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
