/*
 * Binds the share_view widget into ShareURLDialog's shareGroupView field and nulls it on unbind.
 * Because the target is cleared before the field, a repeated unbind throws IllegalStateException.
 */
package com.zenritec.recite.share.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.ShareGroupView;

public class ShareURLDialog_ViewBinding implements Unbinder {
  public ShareURLDialog target;

  @UiThread
  public ShareURLDialog_ViewBinding(ShareURLDialog target, View source) {
    this.target = target;

    // The layout must contain this id as a ShareGroupView, or binding fails.
    target.shareGroupView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareGroupView'", ShareGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareURLDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareGroupView = null;
  }
}
