/*
 * Binds layout_read_float_bar, whose RelativeLayout root holds two groups of views. One group is
 * the rl_level container with its rl_level_text; the other is the rl_play container with a
 * RoundProgressBar and the rl_play_status image. The two inflate methods funnel into bind, which
 * checks the five ids in declaration order and throws at the first one missing. The result is a
 * binding whose fields are all non-null and fixed for its lifetime.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.RoundProgressBar;

public final class LayoutReadFloatBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout although its id starts with rl_; the declared class, not the id, decides
   * which methods are available on it.
   */
  @NonNull
  public final LinearLayout rlLevel;

  @NonNull
  public final TextView rlLevelText;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RoundProgressBar rlPlayProgress;

  @NonNull
  public final ImageView rlPlayStatus;

  private LayoutReadFloatBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlLevel, @NonNull TextView rlLevelText,
      @NonNull RelativeLayout rlPlay, @NonNull RoundProgressBar rlPlayProgress,
      @NonNull ImageView rlPlayStatus) {
    this.rootView = rootView;
    this.rlLevel = rlLevel;
    this.rlLevelText = rlLevelText;
    this.rlPlay = rlPlay;
    this.rlPlayProgress = rlPlayProgress;
    this.rlPlayStatus = rlPlayStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadFloatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadFloatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // while still returning the root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_read_float_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadFloatBarBinding bind(@NonNull View rootView) {
    // Lookup order is rl_level, rl_level_text, rl_play, rl_play_progress, rl_play_status; for
    // example, a layout lacking rl_play fails naming rl_play even if its two children are also
    // absent.
    int rlLevelId = R.id.rl_level;
    LinearLayout rlLevel = ViewBindings.findChildViewById(rootView, rlLevelId);
    if (rlLevel == null) {
      String missingId = rootView.getResources().getResourceName(rlLevelId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int rlLevelTextId = R.id.rl_level_text;
    TextView rlLevelText = ViewBindings.findChildViewById(rootView, rlLevelTextId);
    if (rlLevelText == null) {
      String missingId = rootView.getResources().getResourceName(rlLevelTextId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int rlPlayId = R.id.rl_play;
    RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, rlPlayId);
    if (rlPlay == null) {
      String missingId = rootView.getResources().getResourceName(rlPlayId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int rlPlayProgressId = R.id.rl_play_progress;
    // The view is used as a RoundProgressBar without a type check, so a view with this id of a
    // different class causes a ClassCastException here.
    RoundProgressBar rlPlayProgress = ViewBindings.findChildViewById(rootView, rlPlayProgressId);
    if (rlPlayProgress == null) {
      String missingId = rootView.getResources().getResourceName(rlPlayProgressId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    int rlPlayStatusId = R.id.rl_play_status;
    ImageView rlPlayStatus = ViewBindings.findChildViewById(rootView, rlPlayStatusId);
    if (rlPlayStatus == null) {
      String missingId = rootView.getResources().getResourceName(rlPlayStatusId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws after all five lookups succeed.
    return new LayoutReadFloatBarBinding((RelativeLayout) rootView, rlLevel, rlLevelText, rlPlay,
        rlPlayProgress, rlPlayStatus);
  }
}
