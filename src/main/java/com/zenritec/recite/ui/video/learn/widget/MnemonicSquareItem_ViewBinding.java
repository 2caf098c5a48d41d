/*
 * Connects MnemonicSquareItem's note prompt, image and tag fields to its child views by id, and
 * unbind sets all three back to null.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;

public class MnemonicSquareItem_ViewBinding implements Unbinder {
  private MnemonicSquareItem target;

  @UiThread
  public MnemonicSquareItem_ViewBinding(MnemonicSquareItem target) {
    // The card is its own source, so lookups search only its own view tree.
    this(target, target);
  }

  @UiThread
  public MnemonicSquareItem_ViewBinding(MnemonicSquareItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is used in that error message.
    target.mTvWriteNote = Utils.findRequiredViewAsType(source, R.id.tv_write_note, "field 'mTvWriteNote'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImg'", CornerImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MnemonicSquareItem target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWriteNote = null;
    target.mImg = null;
    target.mTvTag = null;
  }
}
