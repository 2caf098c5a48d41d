/*
 * Fills the four container and text fields of PhraseHeaderView by id, searching the given view, or
 * the target itself when only the target is passed. Each lookup is required, so a layout missing
 * one of these ids fails at bind time.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PhraseHeaderView_ViewBinding implements Unbinder {
  public PhraseHeaderView target;

  @UiThread
  public PhraseHeaderView_ViewBinding(PhraseHeaderView target) {
    this(target, target);
  }

  @UiThread
  public PhraseHeaderView_ViewBinding(PhraseHeaderView target, View source) {
    this.target = target;

    target.examPointContainer = Utils.findRequiredViewAsType(source, R.id.exam_point_container, "field 'examPointContainer'", ConstraintLayout.class);
    target.examPointContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_point_content, "field 'examPointContent'", TextView.class);
    target.topicUsuallyUserContainer = Utils.findRequiredViewAsType(source, R.id.usually_phrase_all_container, "field 'topicUsuallyUserContainer'", ConstraintLayout.class);
    target.topicPhraseContainer = Utils.findRequiredViewAsType(source, R.id.usually_phrase_container, "field 'topicPhraseContainer'", LinearLayout.class);
  }

  /**
   * Sets all four fields back to null; a second call throws IllegalStateException because the
   * first cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhraseHeaderView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.examPointContainer = null;
    target.examPointContent = null;
    target.topicUsuallyUserContainer = null;
    target.topicPhraseContainer = null;
  }
}
