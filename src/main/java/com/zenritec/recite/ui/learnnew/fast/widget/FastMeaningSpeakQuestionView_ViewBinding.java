/*
 * Connects FastMeaningSpeakQuestionView to its layout: the constructor looks up both child views
 * by id in the source view and assigns them to the target's fields, and unbind clears them. The
 * findRequiredViewAsType call throws if a view is missing or has the wrong type, so the layout
 * must contain both ids.
 */
package com.zenritec.recite.ui.learnnew.fast.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.FollowSpeechView;
import com.zenritec.recite.ui.learnnew.question.widget.MeaningSpeakStemView;

import butterknife.internal.Utils;

public class FastMeaningSpeakQuestionView_ViewBinding implements Unbinder {
  /**
   * This stays set only until unbind, and its null value marks the bindings as cleared.
   */
  public FastMeaningSpeakQuestionView target;

  @UiThread
  public FastMeaningSpeakQuestionView_ViewBinding(FastMeaningSpeakQuestionView target, View source) {
    this.target = target;

    target.followSpeechView = Utils.findRequiredViewAsType(source, R.id.follow_speech_view, "field 'followSpeechView'", FollowSpeechView.class);
    target.meaningSpeakStemView = Utils.findRequiredViewAsType(source, R.id.meaning_speak_stem_view, "field 'meaningSpeakStemView'", MeaningSpeakStemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastMeaningSpeakQuestionView target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followSpeechView = null;
    target.meaningSpeakStemView = null;
  }
}
