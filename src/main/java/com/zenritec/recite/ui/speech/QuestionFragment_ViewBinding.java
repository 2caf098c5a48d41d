/*
 * Binds QuestionFragment's two views from its root: the constructor finds rv and indicator, each
 * required and type-checked, and stores them in the fragment's fields. unbind clears both fields
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.zenritec.recite.ui.speech;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.indexbar.SpeechQuestionIndicator;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SpeechQuestionIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mIndicator = null;
  }
}
