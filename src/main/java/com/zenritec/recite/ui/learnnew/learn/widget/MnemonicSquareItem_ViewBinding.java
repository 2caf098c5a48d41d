/*
 * Connects a MnemonicSquareItem to its child views. The constructor finds the note text, corner
 * image and tag text by id and stores them in the item's public fields, and unbind clears those
 * fields again. Binding has to happen before the item reads the fields.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;

public class MnemonicSquareItem_ViewBinding implements Unbinder {
  public MnemonicSquareItem target;

  @UiThread
  public MnemonicSquareItem_ViewBinding(MnemonicSquareItem target) {
    // Uses the item itself as the root to search, so all three ids must lie within the item's own
    // view tree.
    this(target, target);
  }

  @UiThread
  public MnemonicSquareItem_ViewBinding(MnemonicSquareItem target, View source) {
    this.target = target;

    target.mTvWriteNote = Utils.findRequiredViewAsType(source, R.id.tv_write_note, "field 'mTvWriteNote'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImg'", CornerImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicSquareItem target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWriteNote = null;
    target.mImg = null;
    target.mTvTag = null;
  }
}
