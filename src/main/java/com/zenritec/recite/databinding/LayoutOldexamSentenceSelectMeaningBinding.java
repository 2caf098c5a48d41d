/*
 * Builds or wraps the layout_oldexam_sentence_select_meaning view tree and exposes its root
 * ConstraintLayout and nine typed child views as public final fields. Both inflate overloads end
 * in bind. bind looks up every child by id and calls the private constructor only after all are
 * found, so a returned binding never holds a null view. The binding stores only these references,
 * and bind needs a root that is a ConstraintLayout and contains all nine ids.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.OptionTextQuestionView;
import com.zenritec.recite.ui.learnnew.widget.SoundView;

public final class LayoutOldexamSentenceSelectMeaningBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is typed ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SoundView imgTts;

  @NonNull
  public final LinearLayout llOldExamContainer;

  @NonNull
  public final LinearLayout llSoundSentenceEng;

  @NonNull
  public final FrameLayout optWrapper;

  @NonNull
  public final OptionTextQuestionView optionTextView;

  @NonNull
  public final NestedScrollView svMeaningCon;

  @NonNull
  public final TextView tvOldExamChn;

  @NonNull
  public final TextView tvOldExamEng;

  @NonNull
  public final TextView tvOldExamTitle;

  /**
   * Private, so bind is the only caller, and every argument has already been checked non-null
   * there.
   */
  private LayoutOldexamSentenceSelectMeaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull SoundView imgTts, @NonNull LinearLayout llOldExamContainer,
      @NonNull LinearLayout llSoundSentenceEng, @NonNull FrameLayout optWrapper,
      @NonNull OptionTextQuestionView optionTextView, @NonNull NestedScrollView svMeaningCon,
      @NonNull TextView tvOldExamChn, @NonNull TextView tvOldExamEng,
      @NonNull TextView tvOldExamTitle) {
    this.rootView = rootView;
    this.imgTts = imgTts;
    this.llOldExamContainer = llOldExamContainer;
    this.llSoundSentenceEng = llSoundSentenceEng;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.svMeaningCon = svMeaningCon;
    this.tvOldExamChn = tvOldExamChn;
    this.tvOldExamEng = tvOldExamEng;
    this.tvOldExamTitle = tvOldExamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldexamSentenceSelectMeaningBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOldexamSentenceSelectMeaningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching is left to addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_oldexam_sentence_select_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldexamSentenceSelectMeaningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to that
    // lookup's id; reaching the return means all nine were found. Lookups stop at the first miss,
    // so if both opt_wrapper and sv_meaning_con are absent, only opt_wrapper is reported.
    missingId: {
      id = R.id.img_tts;
      SoundView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.ll_old_exam_container;
      LinearLayout llOldExamContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOldExamContainer == null) {
        break missingId;
      }

      id = R.id.ll_sound_sentence_eng;
      LinearLayout llSoundSentenceEng = ViewBindings.findChildViewById(rootView, id);
      if (llSoundSentenceEng == null) {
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

      id = R.id.sv_meaning_con;
      NestedScrollView svMeaningCon = ViewBindings.findChildViewById(rootView, id);
      if (svMeaningCon == null) {
        break missingId;
      }

      id = R.id.tv_old_exam_chn;
      TextView tvOldExamChn = ViewBindings.findChildViewById(rootView, id);
      if (tvOldExamChn == null) {
        break missingId;
      }

      id = R.id.tv_old_exam_eng;
      TextView tvOldExamEng = ViewBindings.findChildViewById(rootView, id);
      if (tvOldExamEng == null) {
        break missingId;
      }

      id = R.id.tv_old_exam_title;
      TextView tvOldExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOldExamTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout, even if
      // every child exists.
      return new LayoutOldexamSentenceSelectMeaningBinding((ConstraintLayout) rootView, imgTts,
          llOldExamContainer, llSoundSentenceEng, optWrapper, optionTextView, svMeaningCon,
          tvOldExamChn, tvOldExamEng, tvOldExamTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
