/*
 * Connects SentenceStandardView's four view fields to views found by id in a source view, and
 * nulls them on unbind. The one-argument constructor uses the target as its own source.
 */
package com.zenritec.recite.ui.speech.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SentenceStandardView_ViewBinding implements Unbinder {
  public SentenceStandardView target;

  @UiThread
  public SentenceStandardView_ViewBinding(SentenceStandardView target) {
    this(target, target);
  }

  @UiThread
  public SentenceStandardView_ViewBinding(SentenceStandardView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view is not of the stated class.
    // The quoted field name labels that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSentenceType = Utils.findRequiredViewAsType(source, R.id.sentence_type, "field 'mSentenceType'", TextView.class);
    target.mSentenceContent = Utils.findRequiredViewAsType(source, R.id.sentence_content, "field 'mSentenceContent'", GifTextView.class);
    target.mMeaning = Utils.findRequiredViewAsType(source, R.id.meaning, "field 'mMeaning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceStandardView target = this.target;
    // unbind may run only once. Repeating it throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSentenceType = null;
    target.mSentenceContent = null;
    target.mMeaning = null;
  }
}
