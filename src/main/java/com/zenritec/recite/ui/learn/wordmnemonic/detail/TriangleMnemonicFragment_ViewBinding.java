/*
 * Finds the tab strip and the pager in the fragment's layout and assigns them to its fields.
 * unbind nulls both fields and can be called only once.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class TriangleMnemonicFragment_ViewBinding implements Unbinder  {

    private TriangleMnemonicFragment target;

    @UiThread
    public TriangleMnemonicFragment_ViewBinding(TriangleMnemonicFragment target, View source) {
        this.target = target;

        // Both views are required and type-checked, so a wrong id or class fails here when
        // binding.
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

  @Override
  public void unbind() {
    TriangleMnemonicFragment target = this.target;
    // A repeated unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
