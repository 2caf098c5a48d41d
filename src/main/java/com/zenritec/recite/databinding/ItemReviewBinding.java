/*
 * Wraps the view tree of the item_review layout in an object whose final fields give typed access
 * to its fifteen child views plus the root. Either inflate overload builds the tree from the
 * layout and hands its root to bind. bind fetches each required child by ID in a fixed order and
 * stops at the first one that is absent, throwing rather than returning a partial object. The root
 * ConstraintLayout is held twice: as the private rootView returned by getRoot, and as the public
 * clReviewItem, which bind obtains by casting the root rather than by a lookup. Every field is set
 * once in the private constructor and cannot be reassigned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout clReviewItem;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioBottom;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCollectBottom;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvReviewTime;

  @NonNull
  public final TextView tvReviewTimeTop;

  @NonNull
  public final TextView tvWordEn;

  @NonNull
  public final TextView tvWrongTimes;

  @NonNull
  public final TextView tvWrongTimesTop;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineBottomWord;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor stores them as given and does no checks of its own.
   */
  private ItemReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTop, @NonNull Space bottomSpace,
      @NonNull ConstraintLayout clReviewItem, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioBottom, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCollectBottom, @NonNull TextView tvCn, @NonNull TextView tvReviewTime,
      @NonNull TextView tvReviewTimeTop, @NonNull TextView tvWordEn,
      @NonNull TextView tvWrongTimes, @NonNull TextView tvWrongTimesTop,
      @NonNull View viewLineBottom, @NonNull View viewLineBottomWord) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.bottomSpace = bottomSpace;
    this.clReviewItem = clReviewItem;
    this.ivAudio = ivAudio;
    this.ivAudioBottom = ivAudioBottom;
    this.ivCollect = ivCollect;
    this.ivCollectBottom = ivCollectBottom;
    this.tvCn = tvCn;
    this.tvReviewTime = tvReviewTime;
    this.tvReviewTimeTop = tvReviewTimeTop;
    this.tvWordEn = tvWordEn;
    this.tvWrongTimes = tvWrongTimes;
    this.tvWrongTimesTop = tvWrongTimesTop;
    this.viewLineBottom = viewLineBottom;
    this.viewLineBottomWord = viewLineBottomWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, even when attaching is requested, so the parent only
    // supplies layout parameters; with attach set to true the inflater would return the parent
    // instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.barrier_bottom;
      // findChildViewById searches below the root view. The order of these lookups decides which
      // ID is reported when several are absent; for example, if both barrier_top and iv_audio are
      // missing, the message names barrier_top.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as clReviewItem, and the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clReviewItem = (ConstraintLayout) rootView;

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_bottom;
      ImageView ivAudioBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBottom == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect_bottom;
      ImageView ivCollectBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectBottom == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_review_time;
      TextView tvReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTime == null) {
        break missingId;
      }

      id = R.id.tv_review_time_top;
      TextView tvReviewTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_word_en;
      TextView tvWordEn = ViewBindings.findChildViewById(rootView, id);
      if (tvWordEn == null) {
        break missingId;
      }

      id = R.id.tv_wrong_times;
      TextView tvWrongTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTimes == null) {
        break missingId;
      }

      id = R.id.tv_wrong_times_top;
      TextView tvWrongTimesTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTimesTop == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_bottom_word;
      View viewLineBottomWord = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottomWord == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again for the rootView
      // parameter, so rootView and clReviewItem end up as the same object.
      return new ItemReviewBinding((ConstraintLayout) rootView, barrierBottom, barrierTop,
          bottomSpace, clReviewItem, ivAudio, ivAudioBottom, ivCollect, ivCollectBottom, tvCn,
          tvReviewTime, tvReviewTimeTop, tvWordEn, tvWrongTimes, tvWrongTimesTop, viewLineBottom,
          viewLineBottomWord);
    }
    // Runs only after a break, with id holding the ID whose lookup returned null; getResourceName
    // turns it into the readable "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout that lacks a required view
    // fails here at bind time instead of leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
