/*
 * Binds the dialog's six annotated view fields to views found by id under a source view, and nulls
 * them all again on unbind. Each lookup fails at once if the id is missing or the view has another
 * type, so the layout must provide all six views.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

public class MoreSentenceDialog_ViewBinding implements Unbinder {
  public MoreSentenceDialog target;

  @UiThread
  public MoreSentenceDialog_ViewBinding(MoreSentenceDialog target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'",
        CoordinatorLayout.class);
    target.llSentenceContainer = Utils.findRequiredViewAsType(source, R.id.ll_sentence_container, "field 'llSentenceContainer'",
        LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'",
        TabLayout.class);
    target.tabPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'tabPager'",
        ViewPager2.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'tabContainer'",
        FrameLayout.class);
    target.courseTrafficEntrance = Utils.findRequiredViewAsType(source, R.id.tv_course_traffic_entrance, "field 'courseTrafficEntrance'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSentenceDialog target = this.target;
    // Unbinding is one-shot: target is cleared below, so a second call throws here instead of
    // touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.llSentenceContainer = null;
    target.tabLayout = null;
    target.tabPager = null;
    target.tabContainer = null;
    target.courseTrafficEntrance = null;
  }
}
