/*
 * Binds the activity_gauge_view_demo layout: it finds a GaugePanelView, a GaugeView and a TextView
 * below a ConstraintLayout root and keeps them in final fields. inflate creates the tree without
 * attaching it, attaches it to the given parent only when asked, then calls bind. bind either
 * returns the finished binding or throws NullPointerException with the resource name of the first
 * id not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.widget.GaugePanelView;
import com.zenritec.recite.ui.mine.widget.GaugeView;

public final class ActivityGaugeViewDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GaugePanelView gaugePanelView;

  @NonNull
  public final GaugeView gaugeView;

  @NonNull
  public final TextView tvAction;

  private ActivityGaugeViewDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GaugePanelView gaugePanelView, @NonNull GaugeView gaugeView,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.gaugePanelView = gaugePanelView;
    this.gaugeView = gaugeView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGaugeViewDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaugeViewDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // keeping the root as the returned view, which bind expects.
    View root = inflater.inflate(R.layout.activity_gauge_view_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGaugeViewDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gauge_panel_view;
      GaugePanelView gaugePanelView = ViewBindings.findChildViewById(rootView, id);
      if (gaugePanelView == null) {
        break missingId;
      }

      id = R.id.gauge_view;
      // Assigned as GaugeView, so a view of another type under gauge_view throws
      // ClassCastException here instead of yielding null.
      GaugeView gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root is not checked by id; it must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ActivityGaugeViewDemoBinding((ConstraintLayout) rootView, gaugePanelView,
          gaugeView, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
