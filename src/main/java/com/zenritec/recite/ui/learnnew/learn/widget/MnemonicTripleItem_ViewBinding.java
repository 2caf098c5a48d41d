/*
 * Connects a MnemonicTripleItem to its child cards. The constructor finds the two square cards and
 * the text card by id and casts each to its custom type. If an id is missing or a view has another
 * type, the lookup fails at once with an exception that names the field. unbind clears the three
 * fields.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MnemonicTripleItem_ViewBinding implements Unbinder {
  public MnemonicTripleItem target;

  @UiThread
  public MnemonicTripleItem_ViewBinding(MnemonicTripleItem target) {
    this(target, target);
  }

  @UiThread
  public MnemonicTripleItem_ViewBinding(MnemonicTripleItem target, View source) {
    this.target = target;

    target.squareItemView1 = Utils.findRequiredViewAsType(source, R.id.mnemonic_view_1, "field 'squareItemView1'", MnemonicSquareItem.class);
    target.squareItemView2 = Utils.findRequiredViewAsType(source, R.id.mnemonic_view_2, "field 'squareItemView2'", MnemonicSquareItem.class);
    target.mnemonicTextItemView = Utils.findRequiredViewAsType(source, R.id.mnemonic_text_view, "field 'mnemonicTextItemView'", MnemonicTextItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicTripleItem target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareItemView1 = null;
    target.squareItemView2 = null;
    target.mnemonicTextItemView = null;
  }
}
