/*
 * Binds the dialog's three view fields to views found by id in a given root view and clears them
 * again on unbind. These fields must be bound before initView uses them.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.viewpager.MyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class LifeWordTipDialog_ViewBinding implements Unbinder {
  public LifeWordTipDialog target;

  @UiThread
  public LifeWordTipDialog_ViewBinding(LifeWordTipDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // is not of the given class, so layout mismatches surface at bind time.
    target.dialogButtonView = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'dialogButtonView'", DialogButtonView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", MyViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeWordTipDialog target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogButtonView = null;
    target.mViewPager = null;
    target.mTab = null;
  }
}
