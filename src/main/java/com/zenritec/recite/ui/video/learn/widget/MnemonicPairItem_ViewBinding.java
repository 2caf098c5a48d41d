/*
 * Connects MnemonicPairItem's two square fields to its child views by id, and unbind sets them
 * back to null.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MnemonicPairItem_ViewBinding implements Unbinder {
  private MnemonicPairItem target;

  @UiThread
  public MnemonicPairItem_ViewBinding(MnemonicPairItem target) {
    // The item is its own source, so the ids are looked up in its own view tree.
    this(target, target);
  }

  @UiThread
  public MnemonicPairItem_ViewBinding(MnemonicPairItem target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a MnemonicSquareItem. The quoted
    // field name appears in that error.
    target.squareItemView1 = Utils.findRequiredViewAsType(source, R.id.mnemonic_view_1, "field 'squareItemView1'", MnemonicSquareItem.class);
    target.squareItemView2 = Utils.findRequiredViewAsType(source, R.id.mnemonic_view_2, "field 'squareItemView2'", MnemonicSquareItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicPairItem target = this.target;
    // Only one unbind is allowed. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareItemView1 = null;
    target.squareItemView2 = null;
  }
}
