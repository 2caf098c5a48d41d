/*
 * Binds the layout_guide_second_floor_land layout, which has the same ConstraintLayout root and
 * the same CurveBackgroundView and Guideline children as the layout_guide_second_floor binding.
 * Only the inflated layout resource differs. inflate delegates to bind, and bind resolves curve
 * and then guide_line, throwing for the first id that is absent, so both children are guaranteed
 * non-null once construction succeeds.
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

public final class LayoutGuideSecondFloorLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CurveBackgroundView curve;

  @NonNull
  public final Guideline guideLine;

  private LayoutGuideSecondFloorLandBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGuideSecondFloorLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSecondFloorLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_second_floor_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSecondFloorLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: curve first, then guide_line.
      id = R.id.curve;
      CurveBackgroundView curve = ViewBindings.findChildViewById(rootView, id);
      if (curve == null) {
        break missingId;
      }

      // A null result here means curve was found but guide_line was not, and id now names
      // guide_line for the message.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      return new LayoutGuideSecondFloorLandBinding((ConstraintLayout) rootView, curve, guideLine);
    }
    // Only the break statements reach this line. A successful bind returns from inside the block
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
