/*
 * Binds the six SmartRootItemView fields to views found by id in a source view; the one-argument
 * constructor uses the item view itself as source. Each lookup is required and typed, so a missing
 * view or wrong class fails with that field's description. unbind nulls every field and the
 * target, making a second call throw IllegalStateException.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SmartRootItemView_ViewBinding implements Unbinder {
  public SmartRootItemView target;

  @UiThread
  public SmartRootItemView_ViewBinding(SmartRootItemView target) {
    this(target, target);
  }

  @UiThread
  public SmartRootItemView_ViewBinding(SmartRootItemView target, View source) {
    this.target = target;

    // These ids come from the layout inflated in initView, so binding only works after that
    // inflation.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.llHeaderTitleLayout = Utils.findRequiredViewAsType(source, R.id.header_title_layout, "field 'llHeaderTitleLayout'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.imgOpenStatus = Utils.findRequiredViewAsType(source, R.id.img_open_status, "field 'imgOpenStatus'", ImageView.class);
    target.tvTipRemember = Utils.findRequiredViewAsType(source, R.id.tip_remember, "field 'tvTipRemember'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
  }

  /**
   * Target is cleared before the fields, so the null check catches any repeated unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmartRootItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.llHeaderTitleLayout = null;
    target.headerLayout = null;
    target.imgOpenStatus = null;
    target.tvTipRemember = null;
    target.contentContainer = null;
  }
}
