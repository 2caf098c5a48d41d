/*
 * Binds five required views of a BaseLearnActivity, found under its decor view or a given root, to
 * the activity's fields, and unbind clears them, allowed once per binding.
 */
package com.zenritec.recite.ui.learnnew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.DrawerMenu;
import com.zenritec.recite.widget.drawerlayout.DrawerLayout;

public class BaseLearnActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  public BaseLearnActivity activity;

  @UiThread
  public BaseLearnActivity_ViewBinding(BaseLearnActivity target) {
    // The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLearnActivity_ViewBinding(BaseLearnActivity target, View view) {
    this.activity = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.llThoughtTipsSpace = Utils.findRequiredViewAsType(view, R.id.ll_thought_tips_space, "field 'llThoughtTipsSpace'", Space.class);
    target.mMoreTip = Utils.findRequiredViewAsType(view, R.id.ll_more_tip, "field 'mMoreTip'", LinearLayout.class);
    target.mMoreTipContent = Utils.findRequiredViewAsType(view, R.id.more_tip_content, "field 'mMoreTipContent'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerMenu = Utils.findRequiredViewAsType(view, R.id.drawer_menu, "field 'drawerMenu'", DrawerMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLearnActivity target = this.activity;
    // A second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Dropping these references lets the views be released.
    target.llThoughtTipsSpace = null;
    target.mMoreTip = null;
    target.mMoreTipContent = null;
    target.drawerLayout = null;
    target.drawerMenu = null;
  }
}
