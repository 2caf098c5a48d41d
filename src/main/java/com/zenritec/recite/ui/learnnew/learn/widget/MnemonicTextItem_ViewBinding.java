/*
 * Connects a MnemonicTextItem to its three text views. The constructor looks up each view by id
 * under the given root and assigns it to the matching public field. unbind nulls the fields and
 * forgets the item, and calling unbind twice throws IllegalStateException.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MnemonicTextItem_ViewBinding implements Unbinder {
  public MnemonicTextItem target;

  @UiThread
  public MnemonicTextItem_ViewBinding(MnemonicTextItem target) {
    // Searches the item's own view tree, so the ids must belong to its children.
    this(target, target);
  }

  @UiThread
  public MnemonicTextItem_ViewBinding(MnemonicTextItem target, View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicTextItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
  }
}
