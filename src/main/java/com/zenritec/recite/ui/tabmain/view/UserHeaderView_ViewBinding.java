/*
 * ButterKnife binding for UserHeaderView: it assigns the avatar and badge fields from views found
 * by id, and unbind clears them.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public class UserHeaderView_ViewBinding implements Unbinder {
  public UserHeaderView target;

  @UiThread
  public UserHeaderView_ViewBinding(UserHeaderView target) {
    this(target, target);
  }

  @UiThread
  public UserHeaderView_ViewBinding(UserHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", SimpleDraweeView.class);
    target.mVipSign = Utils.findRequiredViewAsType(source, R.id.iv_vip_sign, "field 'mVipSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHeaderView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mVipSign = null;
  }
}
