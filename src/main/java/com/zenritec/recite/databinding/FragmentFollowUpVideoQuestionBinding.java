/*
 * Maps the fragment_follow_up_video_question layout to typed, final fields so callers reach each
 * view without their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up all thirteen child views by id, wraps the layout_audio_no_image subtree in
 * its own binding, and only then calls the private constructor. A missing id aborts with an
 * exception instead of leaving a null field. The fields never change after construction, so one
 * instance serves for as long as the inflated views live.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.course.widget.ReadingBottomBar;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class FragmentFollowUpVideoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivAudioController;

  @NonNull
  public final ShapeableImageView ivAudioCover;

  /**
   * Holds a nested binding rather than a View, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final LayoutQuestionFollowUpWrongBookNoImageBinding layoutAudioNoImage;

  @NonNull
  public final PWPlayerView player;

  @NonNull
  public final ReadingBottomBar readingBottomBar;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final TextView tvCheckExplanation;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvWrongTimes;

  @NonNull
  public final View vGuideView;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * returned non-null, which the NonNull annotations rely on.
   */
  private FragmentFollowUpVideoQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivAudioController,
      @NonNull ShapeableImageView ivAudioCover,
      @NonNull LayoutQuestionFollowUpWrongBookNoImageBinding layoutAudioNoImage,
      @NonNull PWPlayerView player, @NonNull ReadingBottomBar readingBottomBar,
      @NonNull RecyclerView rvScore, @NonNull Barrier topBarrier, @NonNull Guideline topGuideLine,
      @NonNull TextView tvCheckExplanation, @NonNull TextView tvContinue,
      @NonNull TextView tvWrongTimes, @NonNull View vGuideView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAudioController = ivAudioController;
    this.ivAudioCover = ivAudioCover;
    this.layoutAudioNoImage = layoutAudioNoImage;
    this.player = player;
    this.readingBottomBar = readingBottomBar;
    this.rvScore = rvScore;
    this.topBarrier = topBarrier;
    this.topGuideLine = topGuideLine;
    this.tvCheckExplanation = tvCheckExplanation;
    this.tvContinue = tvContinue;
    this.tvWrongTimes = tvWrongTimes;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowUpVideoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout params and
    // comes back detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowUpVideoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because inflating with true would return parent rather
    // than the layout root that bind needs; parent is still passed so the root gets layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_follow_up_video_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowUpVideoQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; id is reassigned
    // before every lookup, so at the throw it names the view that was not found.
    missingId: {
      id = R.id.barrier;
      // The lookup's generic result is cast on assignment, so a view with this id but of another
      // class throws ClassCastException here rather than reaching the missing-id path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_audio_controller;
      ImageView ivAudioController = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioController == null) {
        break missingId;
      }

      id = R.id.iv_audio_cover;
      ShapeableImageView ivAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCover == null) {
        break missingId;
      }

      id = R.id.layout_audio_no_image;
      View layoutAudioNoImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioNoImage == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so any exception from that nested
      // bind stops this method before player and the later views are looked up.
      LayoutQuestionFollowUpWrongBookNoImageBinding binding_layoutAudioNoImage = LayoutQuestionFollowUpWrongBookNoImageBinding.bind(layoutAudioNoImage);

      id = R.id.player;
      PWPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.reading_bottom_bar;
      ReadingBottomBar readingBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (readingBottomBar == null) {
        break missingId;
      }

      id = R.id.rv_score;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_check_explanation;
      TextView tvCheckExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckExplanation == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_wrong_times;
      TextView tvWrongTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTimes == null) {
        break missingId;
      }

      id = R.id.v_guide_view;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // Casts the root without a check, so bind works only on a view whose top element is a
      // ConstraintLayout; any other root fails here even when all lookups succeed.
      return new FragmentFollowUpVideoQuestionBinding((ConstraintLayout) rootView, barrier,
          ivAudioController, ivAudioCover, binding_layoutAudioNoImage, player, readingBottomBar,
          rvScore, topBarrier, topGuideLine, tvCheckExplanation, tvContinue, tvWrongTimes,
          vGuideView);
    }
    // Example: if rv_score is absent, id still equals R.id.rv_score here, and getResourceName
    // yields a name in package:id/rv_score form that ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
