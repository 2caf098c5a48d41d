/*
 * Connects CustomTitleBar's title text and image fields and sends clicks on the close image to its
 * onClick, then undoes all of it on unbind.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomTitleBar_ViewBinding implements Unbinder {
  public CustomTitleBar target;

  /**
   * Kept so unbind can remove the click listener, since the close image has no field on the
   * target.
   */
  public View closeView;

  @UiThread
  public CustomTitleBar_ViewBinding(CustomTitleBar target) {
    this(target, target);
  }

  @UiThread
  public CustomTitleBar_ViewBinding(final CustomTitleBar target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'mTvTitle'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'titleImg'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.img_custom_close, "method 'onClick'");
    closeView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTitleBar target = this.target;
    // A second unbind throws; removing the listener stops the close view from calling into the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.titleImg = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
