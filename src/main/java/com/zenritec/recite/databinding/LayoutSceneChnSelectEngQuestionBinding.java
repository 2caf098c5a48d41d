/*
 * Collects typed references to one question layout: a title, a progress view, an option text view
 * in a wrapper, a text view, a guide line and two included sub-layouts on the left and right.
 * inflate expands the layout and passes its root to bind, which checks each required child in
 * turn, stops at the first missing one and throws naming it. The two included sub-layouts are
 * bound through DormeTiaLayoutBinding, so their own children are checked as well, and their
 * holders are stored rather than raw views. The root is kept both as rootView_ for getRoot and as
 * the public rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.TitleQuestionView;
import com.zenritec.recite.ui.learnnew.widget.ThoughtModeLayout;

public final class LayoutSceneChnSelectEngQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ThoughtModeLayout clThoughtLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final OptionTextQuestionView optionTextView;

  @NonNull
  public final SpiralLearnQuestionProgressView progress;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleQuestionView title;

  @NonNull
  public final TextView tvMeaningCn;

  @NonNull
  public final View vGuideLine;

  /**
   * Holder for the included layout on the left, built by DormeTiaLayoutBinding.bind from the child
   * with id v_left_dormeTia. Its views are reached through this holder rather than as a plain
   * View.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  private LayoutSceneChnSelectEngQuestionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ThoughtModeLayout clThoughtLayout, @NonNull LinearLayout llContent,
      @NonNull FrameLayout optWrapper, @NonNull OptionTextQuestionView optionTextView,
      @NonNull SpiralLearnQuestionProgressView progress, @NonNull ConstraintLayout rootView,
      @NonNull TitleQuestionView title, @NonNull TextView tvMeaningCn, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView_ = rootView_;
    this.clThoughtLayout = clThoughtLayout;
    this.llContent = llContent;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.progress = progress;
    this.rootView = rootView;
    this.title = title;
    this.tvMeaningCn = tvMeaningCn;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutSceneChnSelectEngQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneChnSelectEngQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps the parent's layout params while
    // deferring attachment. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_scene_chn_select_eng_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneChnSelectEngQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the declared order. If, say, progress and title were both absent, the block
    // breaks at progress and never looks up title, so only progress is reported.
    missingId: {
      id = R.id.cl_thought_layout;
      ThoughtModeLayout clThoughtLayout = ViewBindings.findChildViewById(rootView, id);
      if (clThoughtLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      id = R.id.option_text_view;
      OptionTextQuestionView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      SpiralLearnQuestionProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is stored as rootView too. This cast and the one in the constructor call need a
      // ConstraintLayout root and throw ClassCastException otherwise.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.title;
      TitleQuestionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_meaning_cn;
      TextView tvMeaningCn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningCn == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. A missing one there throws from
      // DormeTiaLayoutBinding, naming that child, not v_left_dormeTia.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      // Reached only after the left include bound without throwing. A failure in either nested
      // bind leaves this method directly instead of going through the missingId exit.
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      return new LayoutSceneChnSelectEngQuestionBinding((ConstraintLayout) rootView,
          clThoughtLayout, llContent, optWrapper, optionTextView, progress, rootView2, title,
          tvMeaningCn, vGuideLine, binding_vLeftDormeTia, binding_vRightDormeTia);
    }
    // Only a break leads here, so id is the first required lookup in this method that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
