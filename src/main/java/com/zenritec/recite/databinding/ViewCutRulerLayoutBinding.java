/*
 * Binds view_cut_ruler_layout, whose root must be a ViewCutRuler, to a RecyclerView, a range-time
 * label and a RangeSlider found under that root. inflate creates the views, and bind resolves the
 * three ids in order. bind returns a binding only when all three are present; otherwise it throws
 * a NullPointerException naming the first missing id. getRoot returns the root typed as
 * ViewCutRuler, so callers need no cast.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.view.RangeSlider;
import com.zenritec.recite.ui.video.view.ViewCutRuler;

public final class ViewCutRulerLayoutBinding implements ViewBinding {
  @NonNull
  private final ViewCutRuler rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRangeTimeView;

  @NonNull
  public final RangeSlider viewRangeSlider;

  private ViewCutRulerLayoutBinding(@NonNull ViewCutRuler rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRangeTimeView,
      @NonNull RangeSlider viewRangeSlider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvRangeTimeView = tvRangeTimeView;
    this.viewRangeSlider = viewRangeSlider;
  }

  @Override
  @NonNull
  public ViewCutRuler getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCutRulerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCutRulerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that, when attachToParent is true, the view is added only once, by
    // parent.addView.
    View root = inflater.inflate(R.layout.view_cut_ruler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCutRulerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_range_time_view;
      TextView tvRangeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTimeView == null) {
        break missingId;
      }

      id = R.id.view_range_slider;
      RangeSlider viewRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeSlider == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a ViewCutRuler
      // throws ClassCastException here rather than a missing-id error.
      return new ViewCutRulerLayoutBinding((ViewCutRuler) rootView, recyclerView, tvRangeTimeView,
          viewRangeSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
