/*
 * Binds the fragment_question_video_up_option_down layout to typed view references. inflate builds
 * the view tree from that layout and passes its root to bind. bind looks up nine required views by
 * id and hands them, with the root, to the private constructor. A binding exists only when every
 * one of those views was found, so each public field is non-null and never reassigned. getRoot
 * returns the top-level ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class FragmentQuestionVideoUpOptionDownBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fixes its type as ConstraintLayout to
   * match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final PWPlayerView player;

  @NonNull
  public final RecyclerView rvOption;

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

  @NonNull
  public final View vGuideView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views that have
   * already passed their null check.
   */
  private FragmentQuestionVideoUpOptionDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nScrollView, @NonNull PWPlayerView player,
      @NonNull RecyclerView rvOption, @NonNull Guideline topGuideLineParent,
      @NonNull TextView tvCheckExplanation, @NonNull TextView tvContinue,
      @NonNull TextView tvTitle, @NonNull TextView tvWrongTimes, @NonNull View vGuideView) {
    this.rootView = rootView;
    this.nScrollView = nScrollView;
    this.player = player;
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

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's own layout_ attributes are not applied until a container adds it.
   */
  @NonNull
  public static FragmentQuestionVideoUpOptionDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionVideoUpOptionDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent
    // instead of the layout root, and bind would then search the wrong view. The parent is still
    // used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_question_video_up_option_down, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionVideoUpOptionDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup jumps straight to the error path below, and reaching the return means all
    // nine views were found. Lookups run in a fixed order. If both player and rv_option are
    // absent, id is left as R.id.player, and only that view is reported.
    missingId: {
      id = R.id.n_scroll_view;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no descendant carries the id.
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      id = R.id.player;
      PWPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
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

      // A layout whose top-level view is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentQuestionVideoUpOptionDownBinding((ConstraintLayout) rootView, nScrollView,
          player, rvOption, topGuideLineParent, tvCheckExplanation, tvContinue, tvTitle,
          tvWrongTimes, vGuideView);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry. For example, the
    // message ends in id/n_scroll_view when the scroll view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
