/*
 * Connects MnemonicTripleItem's text card and two square cards to its child views by id, and
 * unbind sets all three back to null.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MnemonicTripleItem_ViewBinding implements Unbinder {
  private MnemonicTripleItem target;

  @UiThread
  public MnemonicTripleItem_ViewBinding(MnemonicTripleItem target) {
    // The row is its own source, so its own children are searched.
    this(target, target);
  }

  @UiThread
  public MnemonicTripleItem_ViewBinding(MnemonicTripleItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class. The squares and the
    // text card are found by separate ids in the same tree.
    target.squareItemView1 = Utils.findRequiredViewAsType(source, R.id.mnemonic_view_1, "field 'squareItemView1'", MnemonicSquareItem.class);
    target.squareItemView2 = Utils.findRequiredViewAsType(source, R.id.mnemonic_view_2, "field 'squareItemView2'", MnemonicSquareItem.class);
    target.mnemonicTextItemView = Utils.findRequiredViewAsType(source, R.id.mnemonic_text_view, "field 'mnemonicTextItemView'", MnemonicTextItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicTripleItem target = this.target;
    // unbind may run only once. Later calls throw because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareItemView1 = null;
    target.squareItemView2 = null;
    target.mnemonicTextItemView = null;
  }
}
