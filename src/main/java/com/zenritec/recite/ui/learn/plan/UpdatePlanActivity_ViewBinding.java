/*
 * Binds the title bar, tab strip, pager, divider and fragment container of UpdatePlanActivity into
 * its fields, and clears them again in unbind. Each lookup throws if its id is missing or the view
 * has the wrong class. The target activity's fields hold the views between construction and
 * unbind.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class UpdatePlanActivity_ViewBinding implements Unbinder {
  public UpdatePlanActivity target;

  @UiThread
  public UpdatePlanActivity_ViewBinding(UpdatePlanActivity target) {
    // Lookups start from the window's decor view, so any view in the activity's window can be
    // found without the caller passing a root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePlanActivity_ViewBinding(UpdatePlanActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePlanActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.divider = null;
    target.container = null;
  }
}
