/*
 * Connects SentenceHighView's six view fields to views looked up by id in a source view, and nulls
 * them again on unbind. The one-argument constructor uses the target itself as the source, because
 * the layout is inflated into the view.
 */
package com.zenritec.recite.ui.speech.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SentenceHighView_ViewBinding implements Unbinder {
  public SentenceHighView target;

  @UiThread
  public SentenceHighView_ViewBinding(SentenceHighView target) {
    this(target, target);
  }

  @UiThread
  public SentenceHighView_ViewBinding(SentenceHighView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class. The quoted
    // field name identifies the field in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSentenceType = Utils.findRequiredViewAsType(source, R.id.sentence_type, "field 'mSentenceType'", TextView.class);
    target.mSentenceContent = Utils.findRequiredViewAsType(source, R.id.sentence_content, "field 'mSentenceContent'", GifTextView.class);
    target.mMeaning = Utils.findRequiredViewAsType(source, R.id.meaning, "field 'mMeaning'", TextView.class);
    target.mHide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'mHide'", GifTextView.class);
    target.mMediumContainer = Utils.findRequiredViewAsType(source, R.id.medium_container, "field 'mMediumContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceHighView target = this.target;
    // unbind works once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view's references to its children once bindings are released.
    target.mTitle = null;
    target.mSentenceType = null;
    target.mSentenceContent = null;
    target.mMeaning = null;
    target.mHide = null;
    target.mMediumContainer = null;
  }
}
