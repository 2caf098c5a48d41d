/*
 * Binds StatusCoverView's two fields to the iv and tv views of its layout and clears them again on
 * unbind.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public class StatusCoverView_ViewBinding implements Unbinder {
  public StatusCoverView target;

  @UiThread
  public StatusCoverView_ViewBinding(StatusCoverView target) {
    this(target, target);
  }

  @UiThread
  public StatusCoverView_ViewBinding(StatusCoverView target, View source) {
    this.target = target;

    // Both lookups fail with the quoted description if the id is absent or the view has another
    // type.
    target.mIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", SimpleDraweeView.class);
    target.mTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusCoverView target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTv = null;
  }
}
