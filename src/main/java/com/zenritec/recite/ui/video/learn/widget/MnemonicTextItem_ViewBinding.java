/*
 * Connects MnemonicTextItem's three text fields to its child views by id, and unbind sets them
 * back to null.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MnemonicTextItem_ViewBinding implements Unbinder {
  private MnemonicTextItem target;

  @UiThread
  public MnemonicTextItem_ViewBinding(MnemonicTextItem target) {
    // The card is its own source, so the ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public MnemonicTextItem_ViewBinding(MnemonicTextItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. The quoted name
    // identifies the field in that error.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicTextItem target = this.target;
    // Only one unbind is allowed. The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
  }
}
