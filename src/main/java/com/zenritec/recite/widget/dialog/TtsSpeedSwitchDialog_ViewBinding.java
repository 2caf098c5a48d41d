/*
 * Connects TtsSpeedSwitchDialog to its layout when ButterKnife.bind is called with the dialog and
 * its root view. The constructor puts the three check images into the dialog's fields. It then
 * finds the three speed rows and routes their clicks to onViewClicked, keeping each row so unbind
 * can detach it. unbind clears both the dialog's fields and the held rows.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TtsSpeedSwitchDialog_ViewBinding implements Unbinder {
  public TtsSpeedSwitchDialog target;

  public View speed08View;

  public View speed10View;

  public View speed12View;

  @UiThread
  public TtsSpeedSwitchDialog_ViewBinding(final TtsSpeedSwitchDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, so a layout change fails at bind time.
    target.mCheckedSpeed_0_8 = Utils.findRequiredViewAsType(source, R.id.iv_0_8_checked, "field 'mCheckedSpeed_0_8'", ImageView.class);
    target.mCheckedSpeed_1_0 = Utils.findRequiredViewAsType(source, R.id.iv_1_0_checked, "field 'mCheckedSpeed_1_0'", ImageView.class);
    target.mCheckedSpeed_1_2 = Utils.findRequiredViewAsType(source, R.id.iv_1_2_checked, "field 'mCheckedSpeed_1_2'", ImageView.class);
    // The row is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_0_8, "method 'onViewClicked'");
    speed08View = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_0, "method 'onViewClicked'");
    speed10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_2, "method 'onViewClicked'");
    speed12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TtsSpeedSwitchDialog target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedSpeed_0_8 = null;
    target.mCheckedSpeed_1_0 = null;
    target.mCheckedSpeed_1_2 = null;

    // Removing each listener drops the anonymous class's hold on the dialog before the row
    // reference itself is cleared.
    speed08View.setOnClickListener(null);
    speed08View = null;
    speed10View.setOnClickListener(null);
    speed10View = null;
    speed12View.setOnClickListener(null);
    speed12View = null;
  }
}
