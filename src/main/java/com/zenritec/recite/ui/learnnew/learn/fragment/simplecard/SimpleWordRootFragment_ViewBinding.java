/*
 * Connects SimpleWordRootFragment's two @BindView fields to the inflated layout and clears them on
 * unbind. A missing or wrongly typed view makes the constructor throw, naming the field, and a
 * second unbind throws IllegalStateException.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SmartRootRecyclerView;

public class SimpleWordRootFragment_ViewBinding implements Unbinder {
  public SimpleWordRootFragment target;

  @UiThread
  public SimpleWordRootFragment_ViewBinding(SimpleWordRootFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SmartRootRecyclerView.class);
    target.simpleWordRootContainer = Utils.findRequiredViewAsType(source, R.id.simple_word_root_container, "field 'simpleWordRootContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWordRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the null check above.
    this.target = null;

    target.recyclerView = null;
    target.simpleWordRootContainer = null;
  }
}
