/*
 * Sets WordLearnView's mRv to the required R.id.rv RecyclerView found in the source view, and
 * nulls that field again on unbind.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class WordLearnView_ViewBinding implements Unbinder {
  public WordLearnView target;

  @UiThread
  public WordLearnView_ViewBinding(WordLearnView target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordLearnView target = this.target;
    // Unbinding works once: target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
