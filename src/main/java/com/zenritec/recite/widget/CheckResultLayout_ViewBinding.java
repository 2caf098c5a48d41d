/*
 * Connects CheckResultLayout's view fields to the views of its inflated layout and clears them
 * again on unbind. The one-argument constructor searches the layout itself, since its views were
 * inflated into it.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenritec.recite.R;

import butterknife.internal.Utils;

public final class CheckResultLayout_ViewBinding implements Unbinder {
  public CheckResultLayout target;

  @UiThread
  public CheckResultLayout_ViewBinding(CheckResultLayout target) {
    this(target, target);
  }

  @UiThread
  public CheckResultLayout_ViewBinding(CheckResultLayout target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the layout must contain every id bound here.
    target.mTxtLearnWordTitle = Utils.findRequiredViewAsType(source, 
        R.id.txt_learn_word_title, "field 'mTxtLearnWordTitle'", TextView.class);
    target.mTxtTimeTitle = Utils.findRequiredViewAsType(source, 
        R.id.txt_learn_time_title, "field 'mTxtTimeTitle'", TextView.class);
    target.mTxtTimeLength = Utils.findRequiredViewAsType(source, 
        R.id.txt_learn_time_length, "field 'mTxtTimeLength'", TextView.class);
    target.mTxtAccuracyRate = Utils.findRequiredViewAsType(source, 
        R.id.txt_accuracy_rate, "field 'mTxtAccuracyRate'", TextView.class);
    target.mToReview = Utils.findRequiredViewAsType(source, 
        R.id.to_review, "field 'mToReview'", TextView.class);
    target.mToRest = Utils.findRequiredViewAsType(source, 
        R.id.to_rest, "field 'mToRest'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, 
        R.id.txt_count, "field 'mTxtCount'", TextView.class);
    // The status bar is looked up as a plain View, so any view type is accepted for this id.
    target.mStatusBar = Utils.findRequiredView(source, 
        R.id.status_bar, "field 'mStatusBar'");
    target.mContainer = Utils.findRequiredViewAsType(source, 
        R.id.container, "field 'mContainer'", ConstraintLayout.class);
  }

  /**
   * Clearing target first makes a second unbind throw. Afterwards the layout's bound fields are
   * null, so updateViews must not run once unbound.
   */
  @Override
  public void unbind() {
    CheckResultLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtLearnWordTitle = null;
    target.mTxtTimeTitle = null;
    target.mTxtTimeLength = null;
    target.mTxtAccuracyRate = null;
    target.mToReview = null;
    target.mToRest = null;
    target.mTxtCount = null;
    target.mStatusBar = null;
    target.mContainer = null;
  }
}
