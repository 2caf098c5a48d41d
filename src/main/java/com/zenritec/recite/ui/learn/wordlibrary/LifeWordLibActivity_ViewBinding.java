/*
 * Connects LifeWordLibActivity to its layout: the constructor finds title_bar in the source view
 * and stores it in mTitleBar, and unbind clears that field again.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class LifeWordLibActivity_ViewBinding implements Unbinder {
  private LifeWordLibActivity target;

  @UiThread
  public LifeWordLibActivity_ViewBinding(LifeWordLibActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    LifeWordLibActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
