/*
 * Binds recyclerView of SimplePhraseFragment from the recycler_view id in the source view, failing
 * through Utils.findRequiredViewAsType when it is missing or of another type. unbind sets it back
 * to null.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SimplePhraseRecyclerView;

public class SimplePhraseFragment_ViewBinding implements Unbinder {
  public SimplePhraseFragment target;

  @UiThread
  public SimplePhraseFragment_ViewBinding(SimplePhraseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SimplePhraseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePhraseFragment target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
