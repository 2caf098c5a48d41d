/*
 * Binds a question layout whose root is a ConstraintLayout to typed fields for a scroll view, a
 * speech view, a left-aligned stem view, an option wrapper, a guide line and two nested bindings.
 * Callers either inflate the layout resource, which then passes its root to bind, or hand an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and throws at the first id it cannot find, so any binding it returns has every field set.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemViewAlignLeft;
import com.zenritec.recite.ui.learnnew.widget.EngMeaningScrollView;

public final class LayoutFastMeaningSpeakSentenceQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as rootView, because bind passes the view it was
   * given for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EngMeaningScrollView engMeaningScrollView;

  @NonNull
  public final FollowSpeechView followSpeechView;

  @NonNull
  public final LinearLayout llFastMeaningSpeakSentence;

  @NonNull
  public final MeaningSpeakStemViewAlignLeft meaningSpeakStemView;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View vGuideLine;

  /**
   * Holds the binding built from the included view with this id, not the view itself;
   * vRightDormeTia is built the same way.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  private LayoutFastMeaningSpeakSentenceQuestionBinding(@NonNull ConstraintLayout root,
      @NonNull EngMeaningScrollView engMeaningScrollView,
      @NonNull FollowSpeechView followSpeechView,
      @NonNull LinearLayout llFastMeaningSpeakSentence,
      @NonNull MeaningSpeakStemViewAlignLeft meaningSpeakStemView,
      @NonNull FrameLayout optWrapper, @NonNull ConstraintLayout rootView, @NonNull View vGuideLine,
      @NonNull DormeTiaLayoutBinding vLeftDormeTia, @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.root = root;
    this.engMeaningScrollView = engMeaningScrollView;
    this.followSpeechView = followSpeechView;
    this.llFastMeaningSpeakSentence = llFastMeaningSpeakSentence;
    this.meaningSpeakStemView = meaningSpeakStemView;
    this.optWrapper = optWrapper;
    this.rootView = rootView;
    this.vGuideLine = vGuideLine;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the layout's root is inflated without parent-derived layout params and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutFastMeaningSpeakSentenceQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastMeaningSpeakSentenceQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_fast_meaning_speak_sentence_question, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastMeaningSpeakSentenceQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found; for example, if follow_speech_view is absent, id holds R.id.follow_speech_view and
    // the scroll view found just before is discarded.
    missingId: {
      id = R.id.eng_meaning_scroll_view;
      EngMeaningScrollView engMeaningScrollView = ViewBindings.findChildViewById(rootView, id);
      if (engMeaningScrollView == null) {
        break missingId;
      }

      id = R.id.follow_speech_view;
      FollowSpeechView followSpeechView = ViewBindings.findChildViewById(rootView, id);
      if (followSpeechView == null) {
        break missingId;
      }

      id = R.id.ll_fast_meaning_speak_sentence;
      LinearLayout llFastMeaningSpeakSentence = ViewBindings.findChildViewById(rootView, id);
      if (llFastMeaningSpeakSentence == null) {
        break missingId;
      }

      id = R.id.meaning_speak_stem_view;
      MeaningSpeakStemViewAlignLeft meaningSpeakStemView = ViewBindings.findChildViewById(rootView, id);
      if (meaningSpeakStemView == null) {
        break missingId;
      }

      id = R.id.opt_wrapper;
      FrameLayout optWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optWrapper == null) {
        break missingId;
      }

      // The root is cast here, after the first five lookups, so a missing earlier child is
      // reported first; a root that is not a ConstraintLayout fails with ClassCastException rather
      // than the missing-view message.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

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
      // The nested binding is built as soon as its view is found, so anything its bind throws
      // surfaces before v_right_dormeTia is looked up.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      return new LayoutFastMeaningSpeakSentenceQuestionBinding((ConstraintLayout) rootView,
          engMeaningScrollView, followSpeechView, llFastMeaningSpeakSentence, meaningSpeakStemView,
          optWrapper, rootView1, vGuideLine, binding_vLeftDormeTia, binding_vRightDormeTia);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
