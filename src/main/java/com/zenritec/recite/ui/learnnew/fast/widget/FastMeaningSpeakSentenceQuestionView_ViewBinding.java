/*
 * Looks up each bound view id in a source view and assigns it to the matching public field of the
 * question view, then clears those fields again on unbind. Each lookup is a required one, so a
 * layout without one of these ids fails inside the constructor rather than leaving a null field.
 * unbind may run only once per binding, because it clears target and a second call throws.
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

public class FastMeaningSpeakSentenceQuestionView_ViewBinding implements Unbinder {
  public FastMeaningSpeakSentenceQuestionView target;

  @UiThread
  public FastMeaningSpeakSentenceQuestionView_ViewBinding(
      FastMeaningSpeakSentenceQuestionView target) {
    // With no separate source, the question view itself is searched for the bound ids.
    this(target, target);
  }

  @UiThread
  public FastMeaningSpeakSentenceQuestionView_ViewBinding(
      FastMeaningSpeakSentenceQuestionView target, View source) {
    this.target = target;

    // The error text names the field so a failed lookup points to the view that is missing from
    // the layout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.followSpeechView = Utils.findRequiredViewAsType(source, R.id.follow_speech_view, "field 'followSpeechView'", FollowSpeechView.class);
    target.meaningSpeakStemView = Utils.findRequiredViewAsType(source, R.id.meaning_speak_stem_view, "field 'meaningSpeakStemView'", MeaningSpeakStemViewAlignLeft.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.eng_meaning_scroll_view, "field 'scrollView'", EngMeaningScrollView.class);
    target.mLLFastMeaningSpeakSentence = Utils.findRequiredViewAsType(source, R.id.ll_fast_meaning_speak_sentence, "field 'mLLFastMeaningSpeakSentence'", LinearLayout.class);
    // The three fake views and fakeView are bound as plain View, so no type check is done for
    // them.
    target.vFake1 = Utils.findRequiredView(source, R.id.v_fake1, "field 'vFake1'");
    target.vFake2 = Utils.findRequiredView(source, R.id.v_fake2, "field 'vFake2'");
    target.vFake3 = Utils.findRequiredView(source, R.id.v_fake3, "field 'vFake3'");
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
    target.fakeView = Utils.findRequiredView(source, R.id.fake_view, "field 'fakeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FastMeaningSpeakSentenceQuestionView target = this.target;
    // A binding unbinds only once; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.followSpeechView = null;
    target.meaningSpeakStemView = null;
    target.scrollView = null;
    target.mLLFastMeaningSpeakSentence = null;
    target.vFake1 = null;
    target.vFake2 = null;
    target.vFake3 = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
    target.fakeView = null;
  }
}
