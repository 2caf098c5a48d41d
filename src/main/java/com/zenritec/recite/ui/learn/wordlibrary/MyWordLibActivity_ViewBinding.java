/*
 * Binds the activity's four view fields to views found by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. The two-argument form searches any given root. The fields must be bound before init and
 * initData use them.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.StaticViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyWordLibActivity_ViewBinding implements Unbinder {
  public MyWordLibActivity target;

  @UiThread
  public MyWordLibActivity_ViewBinding(MyWordLibActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWordLibActivity_ViewBinding(MyWordLibActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when an id is missing or the view has a
    // different class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", StaticViewPager.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWordLibActivity target = this.target;
    // Unbinding twice throws, since target is cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.mLlRoot = null;
  }
}
