/*
 * Gives typed access to the views of the layout_scene_meaning_speak_word_question layout,
 * including a scroll view and a RelativeLayout container. Callers either inflate the layout, which
 * then calls bind on the new root, or call bind directly on a view tree they already have. bind
 * looks up ten required views in order and stops at the first one missing. The two included
 * sub-layouts are wrapped in DormeTiaLayoutBinding instances, not exposed as plain views. The
 * instance keeps all its references as final fields, so it reflects only the tree it was bound to.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemView;

public final class LayoutSceneMeaningSpeakWordQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline contentBiasLine;

  @NonNull
  public final FollowSpeechView followSpeechView;

  @NonNull
  public final MeaningSpeakStemView meaningSpeakStemView;

  @NonNull
  public final NestedScrollView meaningSpeakWordScrollView;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final RelativeLayout rlSceneMeaningSpeakContainer;

  /**
   * Refers to the same ConstraintLayout that getRoot returns, because bind fills both from the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout sceneMeaningSpeakWordRoot;

  @NonNull
  public final View vGuideLine;

  /**
   * Binding for the included left sub-layout. Its views are resolved when this binding is created,
   * not on later access.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  private LayoutSceneMeaningSpeakWordQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentBiasLine, @NonNull FollowSpeechView followSpeechView,
      @NonNull MeaningSpeakStemView meaningSpeakStemView,
      @NonNull NestedScrollView meaningSpeakWordScrollView, @NonNull FrameLayout optWrapper,
      @NonNull RelativeLayout rlSceneMeaningSpeakContainer,
      @NonNull ConstraintLayout sceneMeaningSpeakWordRoot, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView = rootView;
    this.contentBiasLine = contentBiasLine;
    this.followSpeechView = followSpeechView;
    this.meaningSpeakStemView = meaningSpeakStemView;
    this.meaningSpeakWordScrollView = meaningSpeakWordScrollView;
    this.optWrapper = optWrapper;
    this.rlSceneMeaningSpeakContainer = rlSceneMeaningSpeakContainer;
    this.sceneMeaningSpeakWordRoot = sceneMeaningSpeakWordRoot;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneMeaningSpeakWordQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root without layout params from any parent, which suits callers that add
    // the view themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneMeaningSpeakWordQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not parent.
    // Attaching is decided by the flag below instead.
    View root = inflater.inflate(R.layout.layout_scene_meaning_speak_word_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneMeaningSpeakWordQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as a single exit for all failed lookups. Each break leaves id set
    // to the view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.content_bias_line;
      Guideline contentBiasLine = ViewBindings.findChildViewById(rootView, id);
      if (contentBiasLine == null) {
        break missingId;
      }

      id = R.id.follow_speech_view;
      FollowSpeechView followSpeechView = ViewBindings.findChildViewById(rootView, id);
      if (followSpeechView == null) {
        break missingId;
      }

      id = R.id.meaning_speak_stem_view;
      MeaningSpeakStemView meaningSpeakStemView = ViewBindings.findChildViewById(rootView, id);
      if (meaningSpeakStemView == null) {
        break missingId;
      }

      id = R.id.meaning_speak_word_scroll_view;
      NestedScrollView meaningSpeakWordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (meaningSpeakWordScrollView == null) {
        break missingId;
      }

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      id = R.id.rl_scene_meaning_speak_container;
      RelativeLayout rlSceneMeaningSpeakContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSceneMeaningSpeakContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout sceneMeaningSpeakWordRoot = (ConstraintLayout) rootView;

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // The included layout's root is found first as a plain View, and a null result is reported
      // under v_left_dormeTia.
      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // The left and right fast keys include the same layout, so both use DormeTiaLayoutBinding.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      // If the left sub-layout bound without error but this id is absent, the error names
      // v_right_dormeTia.
      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      // Reached only when all ten lookups and both nested binds succeed, so every public field of
      // the result is non-null.
      return new LayoutSceneMeaningSpeakWordQuestionBinding((ConstraintLayout) rootView,
          contentBiasLine, followSpeechView, meaningSpeakStemView, meaningSpeakWordScrollView,
          optWrapper, rlSceneMeaningSpeakContainer, sceneMeaningSpeakWordRoot, vGuideLine,
          binding_vLeftDormeTia, binding_vRightDormeTia);
    }
    // The message ends with the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
