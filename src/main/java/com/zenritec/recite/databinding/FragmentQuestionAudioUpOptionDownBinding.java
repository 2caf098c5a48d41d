/*
 * Maps the fragment_question_audio_up_option_down layout onto ten typed fields plus its root
 * ConstraintLayout. These cover two image views, a NestedScrollView, a RecyclerView, a Guideline,
 * four TextViews and a plain View. Either inflate overload inflates that layout and delegates to
 * bind, and bind can also wrap an existing tree. bind resolves the IDs one by one in declaration
 * order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first absent ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class FragmentQuestionAudioUpOptionDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioController;

  @NonNull
  public final ShapeableImageView ivAudioCover;

  @NonNull
  public final NestedScrollView nScorllView;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * A Guideline is a ConstraintLayout helper view; it is still a child with an ID, so bind
   * requires it like any other view.
   */
  @NonNull
  public final Guideline topGuideLineParent;

  @NonNull
  public final TextView tvCheckExplanation;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrongTimes;

  /**
   * Typed as a plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View vGuideView;

  private FragmentQuestionAudioUpOptionDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioController, @NonNull ShapeableImageView ivAudioCover,
      @NonNull NestedScrollView nScorllView, @NonNull RecyclerView rvOption,
      @NonNull Guideline topGuideLineParent, @NonNull TextView tvCheckExplanation,
      @NonNull TextView tvContinue, @NonNull TextView tvTitle, @NonNull TextView tvWrongTimes,
      @NonNull View vGuideView) {
    this.rootView = rootView;
    this.ivAudioController = ivAudioController;
    this.ivAudioCover = ivAudioCover;
    this.nScorllView = nScorllView;
    this.rvOption = rvOption;
    this.topGuideLineParent = topGuideLineParent;
    this.tvCheckExplanation = tvCheckExplanation;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
    this.tvWrongTimes = tvWrongTimes;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAudioUpOptionDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAudioUpOptionDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later applies parent's layout params to root and still
    // returns root rather than the parent; attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_question_audio_up_option_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionAudioUpOptionDownBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // Checks are ordered, so with both rv_option and tv_title missing, id is left at
    // R.id.rv_option and only that name is reported; tv_title is never looked up.
    missingId: {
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

      id = R.id.n_scorll_view;
      NestedScrollView nScorllView = ViewBindings.findChildViewById(rootView, id);
      if (nScorllView == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.top_guide_line_parent;
      Guideline topGuideLineParent = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLineParent == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root cast succeeds only for a ConstraintLayout root, and it is checked here after all
      // ten lookups.
      return new FragmentQuestionAudioUpOptionDownBinding((ConstraintLayout) rootView,
          ivAudioController, ivAudioCover, nScorllView, rvOption, topGuideLineParent,
          tvCheckExplanation, tvContinue, tvTitle, tvWrongTimes, vGuideView);
    }
    // Converts the integer ID to its resource name so the message identifies the missing view by
    // its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
