/*
 * Binds the layout_video_dub layout, rooted at a ConstraintLayout, to ten public view fields: a
 * RoundProgressBar, a LottieAnimationView, a ConstraintLayout Group, a nested ConstraintLayout,
 * four TextViews, a DubResultView and a plain View. Control runs from inflate to bind to the
 * private constructor. bind looks up each view by id and stops with a NullPointerException naming
 * the first absent one, so a returned binding never holds a null field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.dub.DubResultView;
import com.zenritec.recite.widget.RoundProgressBar;

public final class LayoutVideoDubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundProgressBar countdownProgress;

  @NonNull
  public final LottieAnimationView imgRecording;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so bind finds it by id like the
   * other children.
   */
  @NonNull
  public final Group layoutCountdown;

  @NonNull
  public final ConstraintLayout recodingLayout;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownNum;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final DubResultView vDubResult;

  @NonNull
  public final View viewCountdownBg;

  private LayoutVideoDubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundProgressBar countdownProgress, @NonNull LottieAnimationView imgRecording,
      @NonNull Group layoutCountdown, @NonNull ConstraintLayout recodingLayout,
      @NonNull TextView tvCountdown, @NonNull TextView tvCountdownNum,
      @NonNull TextView tvRecording, @NonNull TextView tvRightBtn,
      @NonNull DubResultView vDubResult, @NonNull View viewCountdownBg) {
    this.rootView = rootView;
    this.countdownProgress = countdownProgress;
    this.imgRecording = imgRecording;
    this.layoutCountdown = layoutCountdown;
    this.recodingLayout = recodingLayout;
    this.tvCountdown = tvCountdown;
    this.tvCountdownNum = tvCountdownNum;
    this.tvRecording = tvRecording;
    this.tvRightBtn = tvRightBtn;
    this.vDubResult = vDubResult;
    this.viewCountdownBg = viewCountdownBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own ConstraintLayout. A given
    // parent is used only for its layout params until the optional addView below.
    View root = inflater.inflate(R.layout.layout_video_dub, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDubBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the exception can name the view that
    // was missing.
    int id;
    missingId: {
      // This is the first of ten lookups, each of which breaks out on null. If rootView is not a
      // ViewGroup, findChildViewById returns null here and the exception names countdown_progress.
      // With duplicate ids, the match under the earliest child of the root wins.
      id = R.id.countdown_progress;
      RoundProgressBar countdownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgress == null) {
        break missingId;
      }

      id = R.id.img_recording;
      LottieAnimationView imgRecording = ViewBindings.findChildViewById(rootView, id);
      if (imgRecording == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      Group layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.recoding_layout;
      ConstraintLayout recodingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recodingLayout == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_num;
      TextView tvCountdownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownNum == null) {
        break missingId;
      }

      id = R.id.tv_recording;
      TextView tvRecording = ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.v_dubResult;
      DubResultView vDubResult = ViewBindings.findChildViewById(rootView, id);
      if (vDubResult == null) {
        break missingId;
      }

      id = R.id.view_countdown_bg;
      View viewCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdownBg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all ten lookups
      // succeed, so a missing view is reported before a wrong root type.
      return new LayoutVideoDubBinding((ConstraintLayout) rootView, countdownProgress,
          imgRecording, layoutCountdown, recodingLayout, tvCountdown, tvCountdownNum, tvRecording,
          tvRightBtn, vDubResult, viewCountdownBg);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
