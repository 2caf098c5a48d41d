/*
 * Binds the activity's tab strip and view pager from the inflated layout and clears both
 * references in unbind; a second unbind call throws because the target is already null.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import butterknife.internal.Utils;

public class MyInspirationActivity_ViewBinding implements Unbinder {
  public MyInspirationActivity target;

  /**
   * Both views are required, so a missing id fails while the binding is being constructed.
   */
  @UiThread
  public MyInspirationActivity_ViewBinding(MyInspirationActivity target, View source) {
    this.target = target;

    target.mSmartTabLayout =
        Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyInspirationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
