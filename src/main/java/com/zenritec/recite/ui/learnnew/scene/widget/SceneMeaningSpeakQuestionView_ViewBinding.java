/*
 * Connects SceneMeaningSpeakQuestionView to its layout: the constructor finds three child views by
 * id in the source view and assigns them to the target, and unbind sets all three back to null.
 * The typed lookups throw on a missing or mistyped view. The plain view needs no type check.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemView;

import butterknife.internal.Utils;

public class SceneMeaningSpeakQuestionView_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and unbind.
   */
  public SceneMeaningSpeakQuestionView target;

  @UiThread
  public SceneMeaningSpeakQuestionView_ViewBinding(SceneMeaningSpeakQuestionView target,
      View source) {
    this.target = target;

    target.followSpeechView = Utils.findRequiredViewAsType(source, R.id.follow_speech_view, "field 'followSpeechView'", FollowSpeechView.class);
    target.meaningSpeakStemView = Utils.findRequiredViewAsType(source, R.id.meaning_speak_stem_view, "field 'meaningSpeakStemView'", MeaningSpeakStemView.class);
    // This one is fetched as a plain View because the field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneMeaningSpeakQuestionView target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followSpeechView = null;
    target.meaningSpeakStemView = null;
    target.view = null;
  }
}
