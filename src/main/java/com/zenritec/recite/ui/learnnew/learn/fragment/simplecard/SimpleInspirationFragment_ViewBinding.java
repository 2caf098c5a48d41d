/*
 * Looks up the three view fields of SimpleInspirationFragment by id in the inflated source view,
 * failing through Utils.findRequiredViewAsType when a view is missing or of the wrong type. unbind
 * sets them back to null.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class SimpleInspirationFragment_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind.
   */
  public SimpleInspirationFragment target;

  @UiThread
  public SimpleInspirationFragment_ViewBinding(SimpleInspirationFragment target, View source) {
    this.target = target;

    target.simpleInspirationContainer = Utils.findRequiredViewAsType(source, R.id.inspiration_container, "field 'simpleInspirationContainer'", LinearLayoutCompat.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.simpleInspirationRootContainer = Utils.findRequiredViewAsType(source, R.id.simple_inspiration_root_container, "field 'simpleInspirationRootContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleInspirationFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to the old view hierarchy.
    target.simpleInspirationContainer = null;
    target.statusLayout = null;
    target.simpleInspirationRootContainer = null;
  }
}
