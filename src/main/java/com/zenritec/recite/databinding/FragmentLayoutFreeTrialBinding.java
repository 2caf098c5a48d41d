/*
 * Binds the fragment_layout_free_trial layout to eleven typed view fields held alongside its
 * ConstraintLayout root. Callers either inflate, which builds the view tree and passes its root to
 * bind, or call bind directly on an existing tree. bind resolves each child by ID in a fixed
 * order, including the constraint Barrier and the StatusLayout, TitleBar and ClickEffectLayout
 * widgets. It builds the instance only after all eleven are found; any absent view aborts with a
 * NullPointerException naming it.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.selbetro.lib_ui.ClickEffectLayout;

public final class FragmentLayoutFreeTrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires one to
   * exist under barrier_bottom.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final AppCompatImageView confirm;

  @NonNull
  public final TextView costTime;

  @NonNull
  public final ImageView ivBuyNowSmall;

  @NonNull
  public final AppCompatImageView ivUnitTesting;

  @NonNull
  public final ClickEffectLayout layoutUnlock;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnlock;

  private FragmentLayoutFreeTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull AppCompatImageView confirm, @NonNull TextView costTime,
      @NonNull ImageView ivBuyNowSmall, @NonNull AppCompatImageView ivUnitTesting,
      @NonNull ClickEffectLayout layoutUnlock, @NonNull StatusLayout statusLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvFunction, @NonNull TextView tvUnit,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.confirm = confirm;
    this.costTime = costTime;
    this.ivBuyNowSmall = ivBuyNowSmall;
    this.ivUnitTesting = ivUnitTesting;
    this.layoutUnlock = layoutUnlock;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvFunction = tvFunction;
    this.tvUnit = tvUnit;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params because attachment is forced off. The
    // addView below does the attaching and throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.fragment_layout_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutFreeTrialBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking,
    // which lets the code after the block report it. Reaching the return means all eleven were
    // found.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cost_time;
      TextView costTime = ViewBindings.findChildViewById(rootView, id);
      if (costTime == null) {
        break missingId;
      }

      id = R.id.iv_buy_now_small;
      // findChildViewById is generic, so a view under iv_buy_now_small that is not an ImageView
      // fails with ClassCastException at this assignment instead of producing the missing-view
      // error.
      ImageView ivBuyNowSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNowSmall == null) {
        break missingId;
      }

      id = R.id.iv_unit_testing;
      AppCompatImageView ivUnitTesting = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitTesting == null) {
        break missingId;
      }

      id = R.id.layout_unlock;
      ClickEffectLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout raises
      // ClassCastException only after every child lookup has succeeded.
      return new FragmentLayoutFreeTrialBinding((ConstraintLayout) rootView, barrierBottom, confirm,
          costTime, ivBuyNowSmall, ivUnitTesting, layoutUnlock, statusLayout, titleBar, tvFunction,
          tvUnit, tvUnlock);
    }
    // For example, if every view up to title_bar exists but tv_function does not, id holds
    // R.id.tv_function and the message carries its full resource name, of the form
    // package:id/tv_function.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
