/*
 * Binds layout_range_level_seek_header, whose ConstraintLayout root holds a divider view, an
 * ArticleLevelRangeSeekBar and the tv_level text. The layout is produced by inflate, or an
 * existing view is passed to bind, which looks up the three ids in the order divider,
 * level_range_seek_bar, tv_level. It throws at the first id missing, and a returned binding
 * therefore holds all three views.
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
import com.zenritec.recite.ui.soundread.widget.ArticleLevelRangeSeekBar;

public final class LayoutRangeLevelSeekHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, since bind only needs it to exist and does not depend on its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ArticleLevelRangeSeekBar levelRangeSeekBar;

  @NonNull
  public final TextView tvLevel;

  private LayoutRangeLevelSeekHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ArticleLevelRangeSeekBar levelRangeSeekBar,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.divider = divider;
    this.levelRangeSeekBar = levelRangeSeekBar;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRangeLevelSeekHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRangeLevelSeekHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_range_level_seek_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRangeLevelSeekHeaderBinding bind(@NonNull View rootView) {
    int dividerId = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, dividerId);
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(dividerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int levelRangeSeekBarId = R.id.level_range_seek_bar;
    // The result is used as an ArticleLevelRangeSeekBar without a type check, so a view with this
    // id of a different class throws a ClassCastException here instead of the missing-view
    // exception.
    ArticleLevelRangeSeekBar levelRangeSeekBar = ViewBindings.findChildViewById(rootView, levelRangeSeekBarId);
    if (levelRangeSeekBar == null) {
      String missingId = rootView.getResources().getResourceName(levelRangeSeekBarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int tvLevelId = R.id.tv_level;
    TextView tvLevel = ViewBindings.findChildViewById(rootView, tvLevelId);
    if (tvLevel == null) {
      String missingId = rootView.getResources().getResourceName(tvLevelId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws once all three lookups have passed.
    return new LayoutRangeLevelSeekHeaderBinding((ConstraintLayout) rootView, divider,
        levelRangeSeekBar, tvLevel);
  }
}
