/*
 * Looks up this fragment's tab strip and pager under the given root view and stores them in its
 * fields, failing at bind time if either id is missing or has the wrong type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.zenritec.recite.ui.ugc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyUGCTypeFragment_ViewBinding implements Unbinder {
  public MyUGCTypeFragment target;

  @UiThread
  public MyUGCTypeFragment_ViewBinding(MyUGCTypeFragment target, View source) {
    this.target = target;

    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUGCTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
