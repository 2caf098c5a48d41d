/*
 * Copies the activity's tab strip and pager views into its fields and sends clicks on the top-left
 * image to onViewClick through a debouncing listener. unbind clears those fields and the listener,
 * and works only once.
 */
package com.zenritec.recite.ui.ugc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyUGCListActivity_ViewBinding implements Unbinder {
  public MyUGCListActivity target;

  public View topLeftImageView;

  @UiThread
  public MyUGCListActivity_ViewBinding(MyUGCListActivity target) {
    // Uses the window's decor view as the root, so all three ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUGCListActivity_ViewBinding(final MyUGCListActivity target, View source) {
    this.target = target;

    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_left_image, "method 'onViewClick'");
    // The clicked view is kept in a field so unbind can detach its listener, because the activity
    // holds no field for it.
    topLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUGCListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind always hits this check and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;

    topLeftImageView.setOnClickListener(null);
    topLeftImageView = null;
  }
}
