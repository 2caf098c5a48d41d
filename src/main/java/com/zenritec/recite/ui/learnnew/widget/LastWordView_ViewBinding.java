/*
 * ButterKnife binding that looks up LastWordView's three child views by id, assigns them to its
 * fields, and nulls them again on unbind. ButterKnife.bind(this) in the view finds this class by
 * its name.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class LastWordView_ViewBinding implements Unbinder {
  public LastWordView target;

  @UiThread
  public LastWordView_ViewBinding(LastWordView target) {
    // With one argument, the view itself is the tree searched for the ids.
    this(target, target);
  }

  @UiThread
  public LastWordView_ViewBinding(LastWordView target, View source) {
    this.target = target;

    // Throws when an id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.mIvLastWord = Utils.findRequiredViewAsType(source, R.id.iv_last_word, "field 'mIvLastWord'", ImageView.class);
    target.mTvLastWord = Utils.findRequiredViewAsType(source, R.id.tv_last_word, "field 'mTvLastWord'", TextView.class);
    target.mTvLastWordCnExplain = Utils.findRequiredViewAsType(source, R.id.tv_last_word_cn_explain, "field 'mTvLastWordCnExplain'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LastWordView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLastWord = null;
    target.mTvLastWord = null;
    target.mTvLastWordCnExplain = null;
  }
}
