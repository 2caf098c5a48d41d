/*
 * Connects SentenceMediumView's five view fields to views looked up by id in a source view, and
 * nulls them again on unbind. The one-argument constructor searches the target itself, since the
 * layout is inflated into it.
 */
package com.zenritec.recite.ui.speech.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SentenceMediumView_ViewBinding implements Unbinder {
  public SentenceMediumView target;

  @UiThread
  public SentenceMediumView_ViewBinding(SentenceMediumView target) {
    this(target, target);
  }

  @UiThread
  public SentenceMediumView_ViewBinding(SentenceMediumView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or the view has the wrong class. The quoted
    // field name appears in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSentenceType = Utils.findRequiredViewAsType(source, R.id.sentence_type, "field 'mSentenceType'", TextView.class);
    target.mSentenceContent = Utils.findRequiredViewAsType(source, R.id.sentence_content, "field 'mSentenceContent'", TextView.class);
    target.mMeaning = Utils.findRequiredViewAsType(source, R.id.meaning, "field 'mMeaning'", TextView.class);
    target.mSpaceContent = Utils.findRequiredViewAsType(source, R.id.space_content, "field 'mSpaceContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceMediumView target = this.target;
    // unbind may run only once. A second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSentenceType = null;
    target.mSentenceContent = null;
    target.mMeaning = null;
    target.mSpaceContent = null;
  }
}
