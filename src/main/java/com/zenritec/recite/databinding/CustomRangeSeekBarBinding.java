/*
 * Wraps custom_range_seek_bar, exposing a ConstraintLayout root, a FrameLayout and a RangeSeekBar
 * as typed fields. Inflate creates the tree and calls bind. Bind requires both children to be
 * present below the root and otherwise throws with the missing id's resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.jaygoo.widget.RangeSeekBar;

public final class CustomRangeSeekBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStepLayout;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  private CustomRangeSeekBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStepLayout, @NonNull RangeSeekBar rangeSeekBar) {
    this.rootView = rootView;
    this.flStepLayout = flStepLayout;
    this.rangeSeekBar = rangeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRangeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRangeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout parameters from the parent apply to the
    // root without adding it; only attachToParent decides whether addView is called.
    View root = inflater.inflate(R.layout.custom_range_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRangeSeekBarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_step_layout;
      FrameLayout flStepLayout = ViewBindings.findChildViewById(rootView, id);
      // fl_step_layout is checked first, so if both children are missing the error names
      // fl_step_layout, not range_seek_bar.
      if (flStepLayout == null) {
        break missingId;
      }

      id = R.id.range_seek_bar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after both lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new CustomRangeSeekBarBinding((ConstraintLayout) rootView, flStepLayout, rangeSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
