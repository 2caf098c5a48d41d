/*
 * Binds the gauge widget layout, whose views are inflated directly into a caller-supplied parent
 * that then acts as the root. inflate adds the children to the parent and calls bind on it. bind
 * requires the gauge bar and both text views, and otherwise throws an exception that names the
 * first missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.widget.GaugeBarView;

import java.util.Objects;

public final class WidgetGaugeViewBinding implements ViewBinding {
  /**
   * Plain View with no cast, because it is the container passed in rather than a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GaugeBarView gaugeBarView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  private WidgetGaugeViewBinding(@NonNull View rootView, @NonNull GaugeBarView gaugeBarView,
      @NonNull TextView tvDesc, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.gaugeBarView = gaugeBarView;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGaugeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the children are added straight into it; a null fails here
    // with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.widget_gauge_view, parent);
    // Lookups search all of parent, so a parent that already holds these IDs may yield earlier
    // copies.
    return bind(parent);
  }

  @NonNull
  public static WidgetGaugeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Checked in order gauge bar, description, number. A break lands on the throw, which reports
    // the first one missing.
    missingId: {
      id = R.id.gauge_bar_view;
      GaugeBarView gaugeBarView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeBarView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new WidgetGaugeViewBinding(rootView, gaugeBarView, tvDesc, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
