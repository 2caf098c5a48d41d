/*
 * Binds the back button and the list of the mnemonic sort dialog by resource id; no click listener
 * is set here, since the dialog attaches the back handler itself. unbind nulls both fields and
 * throws if called twice.
 */
package com.zenritec.recite.widget.dialog.business;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class MnemonicSortDialog_ViewBinding implements Unbinder {

  public MnemonicSortDialog target;

  @UiThread
  public MnemonicSortDialog_ViewBinding(MnemonicSortDialog target, View source) {
    this.target = target;

    // findRequiredView fails with the given description when the layout has no view with this id.
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicSortDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a second unbind reaches the exception above.
    this.target = null;

    target.btnBack = null;
    target.recyclerView = null;
  }
}
