/*
 * Binds WordLearningActivity's status layout and title bar by id, searching the window's decor
 * view when no root is given. A missing or mistyped view fails at bind time; unbind sets both
 * fields to null and throws IllegalStateException if called again.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class WordLearningActivity_ViewBinding implements Unbinder {
  public WordLearningActivity target;

  @UiThread
  public WordLearningActivity_ViewBinding(WordLearningActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordLearningActivity_ViewBinding(WordLearningActivity target, View source) {
    this.target = target;

    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordLearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLayout = null;
    target.mTitleBar = null;
  }
}
