/*
 * Gives typed access to the six required children of the widget_my_statistics_panel layout, whose
 * root is a MotionLayout. Both inflate overloads route to bind, which looks up each child by id in
 * a fixed order. It builds the binding only if every child is found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.widget.GaugeView;

public final class WidgetMyStatisticsPanelBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final GaugeView gaugeView;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvTitle;

  private WidgetMyStatisticsPanelBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull GaugeView gaugeView, @NonNull TextView tvBlue,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.gaugeView = gaugeView;
    this.tvBlue = tvBlue;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached to a container nor given a
   * container's layout params.
   */
  @NonNull
  public static WidgetMyStatisticsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false and adds the root afterwards, so the result wraps the
   * inflated MotionLayout rather than parent; a null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static WidgetMyStatisticsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_my_statistics_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so if both gauge_view and tv_title were absent the message
   * would name gauge_view; rootView must itself be a MotionLayout or the constructor call's cast
   * fails.
   */
  @NonNull
  public static WidgetMyStatisticsPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.gauge_view;
      GaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_line_1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line_2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetMyStatisticsPanelBinding((MotionLayout) rootView, bottomBar, gaugeView,
          tvBlue, tvLine1, tvLine2, tvTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
