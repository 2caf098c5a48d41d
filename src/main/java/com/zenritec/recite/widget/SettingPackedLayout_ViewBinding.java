/*
 * Fills SettingPackedLayout's name label and switch fields from the inflated views by id. Binding
 * fails when either view is absent or of another type; unbind clears both and throws if called
 * again.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SettingPackedLayout_ViewBinding implements Unbinder {
  public SettingPackedLayout target;

  @UiThread
  public SettingPackedLayout_ViewBinding(SettingPackedLayout target) {
    // The row itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public SettingPackedLayout_ViewBinding(SettingPackedLayout target, View source) {
    this.target = target;

    target.tvSettingName = Utils.findRequiredViewAsType(source, R.id.tv_setting_name, "field 'tvSettingName'", TextView.class);
    target.shSwitchView = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'shSwitchView'", ShSwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPackedLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingName = null;
    target.shSwitchView = null;
  }
}
