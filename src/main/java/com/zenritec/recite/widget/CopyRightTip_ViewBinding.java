package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

import butterknife.internal.Utils;

public class CopyRightTip_ViewBinding implements Unbinder {
  public CopyRightTip target;

  @UiThread
  public CopyRightTip_ViewBinding(CopyRightTip target, View source) {
    this.target = target;

    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  /**
   * A second call throws, since target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CopyRightTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvArrow = null;
  }
}
