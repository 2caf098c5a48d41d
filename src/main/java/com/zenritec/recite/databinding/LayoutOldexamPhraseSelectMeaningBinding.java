/*
 * Binds the layout_oldexam_phrase_select_meaning tree to typed fields. Its views are a sound view,
 * an option question view inside a wrapper, a scroll container, two linear containers and two text
 * labels, all under a ConstraintLayout root. Inflate creates the tree and passes it to bind. Bind
 * looks up each required child in a fixed order, takes the root itself for oldExamPhraseRoot, and
 * either returns the holder or throws naming the first absent id.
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

public final class LayoutOldexamPhraseSelectMeaningBinding implements ViewBinding {
  /**
   * The same object as oldExamPhraseRoot, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SoundView imgTts;

  @NonNull
  public final LinearLayout llOldExamContainer;

  @NonNull
  public final LinearLayout llSoundSentenceEng;

  /**
   * 古题短语 选意思
   */
  @NonNull
  public final ConstraintLayout oldExamPhraseRoot;

  @NonNull
  public final FrameLayout optWrapper;

  /**
   * Must be an OptionTextQuestionView, or the assignment in bind throws ClassCastException even
   * though the id is present.
   */
  @NonNull
  public final OptionTextQuestionView optionTextView;

  /**
   * Found by id anywhere below the root, not necessarily as a direct child.
   */
  @NonNull
  public final NestedScrollView svMeaningCon;

  @NonNull
  public final TextView tvOldExamChn;

  @NonNull
  public final TextView tvOldExamEng;

  private LayoutOldexamPhraseSelectMeaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull SoundView imgTts, @NonNull LinearLayout llOldExamContainer,
      @NonNull LinearLayout llSoundSentenceEng, @NonNull ConstraintLayout oldExamPhraseRoot,
      @NonNull FrameLayout optWrapper, @NonNull OptionTextQuestionView optionTextView,
      @NonNull NestedScrollView svMeaningCon, @NonNull TextView tvOldExamChn,
      @NonNull TextView tvOldExamEng) {
    this.rootView = rootView;
    this.imgTts = imgTts;
    this.llOldExamContainer = llOldExamContainer;
    this.llSoundSentenceEng = llSoundSentenceEng;
    this.oldExamPhraseRoot = oldExamPhraseRoot;
    this.optWrapper = optWrapper;
    this.optionTextView = optionTextView;
    this.svMeaningCon = svMeaningCon;
    this.tvOldExamChn = tvOldExamChn;
    this.tvOldExamEng = tvOldExamEng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldexamPhraseSelectMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so it is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOldexamPhraseSelectMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind always start from the layout's own root. When attachToParent
    // is true, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_oldexam_phrase_select_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldexamPhraseSelectMeaningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run img_tts, ll_old_exam_container, ll_sound_sentence_eng, opt_wrapper,
    // option_text_view, sv_meaning_con, tv_old_exam_chn, tv_old_exam_eng. If opt_wrapper and
    // tv_old_exam_eng are both absent, opt_wrapper is reported.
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

      // The root is used directly instead of being searched for among its children, so this step
      // never breaks out. It throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout oldExamPhraseRoot = (ConstraintLayout) rootView;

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

      // The root is cast again for the rootView field; it and oldExamPhraseRoot end up as the same
      // instance.
      return new LayoutOldexamPhraseSelectMeaningBinding((ConstraintLayout) rootView, imgTts,
          llOldExamContainer, llSoundSentenceEng, oldExamPhraseRoot, optWrapper, optionTextView,
          svMeaningCon, tvOldExamChn, tvOldExamEng);
    }
    // For example, a layout without the English label yields a message ending in
    // id/tv_old_exam_eng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
