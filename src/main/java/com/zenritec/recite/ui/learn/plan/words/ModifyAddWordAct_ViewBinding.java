/*
 * Assigns ModifyAddWordAct's title bar and recycler view fields from the views found in the given
 * root, and clears them again on unbind.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class ModifyAddWordAct_ViewBinding implements Unbinder {
  public ModifyAddWordAct target;

  @UiThread
  public ModifyAddWordAct_ViewBinding(ModifyAddWordAct target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAddWordAct_ViewBinding(ModifyAddWordAct target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAddWordAct target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
