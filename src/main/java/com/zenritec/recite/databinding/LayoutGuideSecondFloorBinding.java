/*
 * Binds the layout_guide_second_floor layout, whose ConstraintLayout root contains a
 * CurveBackgroundView and a Guideline. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child in field order and throws on the first one it cannot find. The
 * resulting holder keeps direct references, so callers can skip repeated lookups.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.ratioview.CurveBackgroundView;

public final class LayoutGuideSecondFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurveBackgroundView curve;

  @NonNull
  public final Guideline guideLine;

  private LayoutGuideSecondFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurveBackgroundView curve, @NonNull Guideline guideLine) {
    this.rootView = rootView;
    this.curve = curve;
    this.guideLine = guideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideSecondFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSecondFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent for layout params. Attachment happens only
    // through the addView call that follows.
    View root = inflater.inflate(R.layout.layout_guide_second_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSecondFloorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null. If both curve and guide_line are absent, only curve is
    // named in the exception.
    missingId: {
      id = R.id.curve;
      CurveBackgroundView curve = ViewBindings.findChildViewById(rootView, id);
      if (curve == null) {
        break missingId;
      }

      // Reusing id keeps it equal to the id of the most recent lookup, which is what the error
      // path reports.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // both children were found.
      return new LayoutGuideSecondFloorBinding((ConstraintLayout) rootView, curve, guideLine);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
