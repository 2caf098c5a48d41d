/*
 * Holds typed references to the views of the layout_scene_meaning_speak_sentence_question layout,
 * so callers can reach them without doing their own id lookups. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id and binds the two
 * included sub-layouts through DormeTiaLayoutBinding. It creates an instance only when every
 * lookup succeeds. The root is a ConstraintLayout, and it is exposed both by getRoot and by the
 * sceneMeaningSpeakRoot field.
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

public final class LayoutSceneMeaningSpeakSentenceQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline contentBiasLine;

  @NonNull
  public final FollowSpeechView followSpeechView;

  @NonNull
  public final RelativeLayout interceptView;

  @NonNull
  public final MeaningSpeakStemView meaningSpeakStemView;

  @NonNull
  public final FrameLayout optWrapper;

  /**
   * Same object as rootView, because bind assigns the cast root view to both.
   */
  @NonNull
  public final ConstraintLayout sceneMeaningSpeakRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View vGuideLine;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through its
   * own fields.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  private LayoutSceneMeaningSpeakSentenceQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentBiasLine, @NonNull FollowSpeechView followSpeechView,
      @NonNull RelativeLayout interceptView, @NonNull MeaningSpeakStemView meaningSpeakStemView,
      @NonNull FrameLayout optWrapper, @NonNull ConstraintLayout sceneMeaningSpeakRoot,
      @NonNull NestedScrollView scrollView, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView = rootView;
    this.contentBiasLine = contentBiasLine;
    this.followSpeechView = followSpeechView;
    this.interceptView = interceptView;
    this.meaningSpeakStemView = meaningSpeakStemView;
    this.optWrapper = optWrapper;
    this.sceneMeaningSpeakRoot = sceneMeaningSpeakRoot;
    this.scrollView = scrollView;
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
  public static LayoutSceneMeaningSpeakSentenceQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout
    // attributes on the XML root are not applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneMeaningSpeakSentenceQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent. parent still supplies the layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_scene_meaning_speak_sentence_question, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneMeaningSpeakSentenceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id just searched, so the
    // code after the block names the first missing view. Lookups run in a fixed order, so if both
    // scroll_view and v_guide_line are missing, only scroll_view is reported.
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

      id = R.id.intercept_view;
      RelativeLayout interceptView = ViewBindings.findChildViewById(rootView, id);
      if (interceptView == null) {
        break missingId;
      }

      id = R.id.meaning_speak_stem_view;
      MeaningSpeakStemView meaningSpeakStemView = ViewBindings.findChildViewById(rootView, id);
      if (meaningSpeakStemView == null) {
        break missingId;
      }

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the passed view is not a
      // ConstraintLayout.
      ConstraintLayout sceneMeaningSpeakRoot = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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
      // This nested bind checks the included layout's own children and can throw for them before
      // the right-side lookup is reached.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      return new LayoutSceneMeaningSpeakSentenceQuestionBinding((ConstraintLayout) rootView,
          contentBiasLine, followSpeechView, interceptView, meaningSpeakStemView, optWrapper,
          sceneMeaningSpeakRoot, scrollView, vGuideLine, binding_vLeftDormeTia, binding_vRightDormeTia);
    }
    // The resource name has the package:type/entry form, which makes the exception message name
    // the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
