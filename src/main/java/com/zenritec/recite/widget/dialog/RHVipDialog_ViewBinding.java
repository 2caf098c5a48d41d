/*
 * Finds the four text views of the VIP dialog layout under the given root and stores them in the
 * dialog's fields. unbind nulls them again and may run only once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class RHVipDialog_ViewBinding implements Unbinder {
  public RHVipDialog target;

  @UiThread
  public RHVipDialog_ViewBinding(RHVipDialog target, View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView; the quoted text names the field in that
    // error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    target.mTvFootNote = Utils.findRequiredViewAsType(source, R.id.tv_foot_note, "field 'mTvFootNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RHVipDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvBuyNow = null;
    target.mTvFootNote = null;
  }
}
