/*
 * Links the eight view fields of FastMeaningSpeakWordQuestionView to views found by id in a source
 * view, and clears them again on unbind.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemViewAlignLeft;
import com.zenritec.recite.ui.learnnew.widget.EngMeaningScrollView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class FastMeaningSpeakWordQuestionView_ViewBinding implements Unbinder {
  public FastMeaningSpeakWordQuestionView target;

  /**
   * Uses the target itself as the source, so the ids are looked up in the question view's own
   * hierarchy.
   */
  @UiThread
  public FastMeaningSpeakWordQuestionView_ViewBinding(
      FastMeaningSpeakWordQuestionView target) {
    this(target, target);
  }

  @UiThread
  public FastMeaningSpeakWordQuestionView_ViewBinding(FastMeaningSpeakWordQuestionView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
    // appears in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.followSpeechView = Utils.findRequiredViewAsType(source, R.id.follow_speech_view, "field 'followSpeechView'", FollowSpeechView.class);
    target.meaningSpeakStemView = Utils.findRequiredViewAsType(source, R.id.meaning_speak_stem_view, "field 'meaningSpeakStemView'", MeaningSpeakStemViewAlignLeft.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll_view, "field 'scrollView'", EngMeaningScrollView.class);
    target.mLLFastMeaningSpeakWord = Utils.findRequiredViewAsType(source, R.id.ll_fast_meaning_speak_word, "field 'mLLFastMeaningSpeakWord'", LinearLayout.class);
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
    // Bound as a plain View, so no type check is made.
    target.fakeView = Utils.findRequiredView(source, R.id.fake_view, "field 'fakeView'");
  }

  /**
   * The target is cleared before the fields, so a second call throws IllegalStateException instead
   * of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    FastMeaningSpeakWordQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.followSpeechView = null;
    target.meaningSpeakStemView = null;
    target.scrollView = null;
    target.mLLFastMeaningSpeakWord = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
    target.fakeView = null;
  }
}
