/*
 * Fills the target's @BindView fields by looking up each id under source and casting it to the
 * field's type. The one-argument constructor uses the target itself as the source.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type, naming the
 * field in its message. unbind nulls every bound field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemView;
import com.zenritec.recite.widget.dormetia.DormeTiaView;

public class SceneMeaningSpeakSentenceQuestionView_ViewBinding implements Unbinder {
  public SceneMeaningSpeakSentenceQuestionView target;

  @UiThread
  public SceneMeaningSpeakSentenceQuestionView_ViewBinding(
      SceneMeaningSpeakSentenceQuestionView target) {
    // The view searches its own children, because the view is also the root of its bound layout.
    this(target, target);
  }

  @UiThread
  public SceneMeaningSpeakSentenceQuestionView_ViewBinding(
      SceneMeaningSpeakSentenceQuestionView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.scene_meaning_speak_root, "field 'rootView'", ConstraintLayout.class);
    target.followSpeechView = Utils.findRequiredViewAsType(source, R.id.follow_speech_view, "field 'followSpeechView'", FollowSpeechView.class);
    target.meaningSpeakStemView = Utils.findRequiredViewAsType(source, R.id.meaning_speak_stem_view, "field 'meaningSpeakStemView'", MeaningSpeakStemView.class);
    target.engMeaningScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'engMeaningScrollView'", NestedScrollView.class);
    target.leftDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_left_dormeTia, "field 'leftDormeTiaView'", DormeTiaView.class);
    target.rightDormeTiaView = Utils.findRequiredViewAsType(source, R.id.v_right_dormeTia, "field 'rightDormeTiaView'", DormeTiaView.class);
    // interceptView is declared as a plain View, so it is looked up without a type cast.
    target.interceptView = Utils.findRequiredView(source, R.id.intercept_view, "field 'interceptView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneMeaningSpeakSentenceQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the guard above trips on any later
    // unbind.
    this.target = null;

    target.rootView = null;
    target.followSpeechView = null;
    target.meaningSpeakStemView = null;
    target.engMeaningScrollView = null;
    target.leftDormeTiaView = null;
    target.rightDormeTiaView = null;
    target.interceptView = null;
  }
}
