/*
 * Butter Knife binding for PlanActivity. The constructor looks up the title bar, recycler and
 * empty layout in the source view and assigns them to the activity's fields, failing if a required
 * view is missing, and unbind sets those fields back to null.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.widget.EmptyLayout;
import com.zenritec.recite.widget.TitleBar;

public class PlanActivity_ViewBinding implements Unbinder {
  public PlanActivity target;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, 2131297684, "field 'recycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, 2131296687, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycler = null;
    target.empty = null;
  }
}
