/*
 * Connects WordMediumView's five view fields to views found by id in a source view, and nulls them
 * on unbind. The one-argument constructor treats the target as the source, since the layout is
 * inflated into it.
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

public class WordMediumView_ViewBinding implements Unbinder {
  public WordMediumView target;

  @UiThread
  public WordMediumView_ViewBinding(WordMediumView target) {
    this(target, target);
  }

  @UiThread
  public WordMediumView_ViewBinding(WordMediumView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view's class differs. The quoted
    // field name labels the failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mWordHide = Utils.findRequiredViewAsType(source, R.id.word, "field 'mWordHide'", GifTextView.class);
    target.mTvMeaning = Utils.findRequiredViewAsType(source, R.id.meaning, "field 'mTvMeaning'", TextView.class);
    target.mHide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'mHide'", GifTextView.class);
    target.mMediumContainer = Utils.findRequiredViewAsType(source, R.id.medium_container, "field 'mMediumContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordMediumView target = this.target;
    // unbind runs once only. A second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWordHide = null;
    target.mTvMeaning = null;
    target.mHide = null;
    target.mMediumContainer = null;
  }
}
