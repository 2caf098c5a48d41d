/*
 * Connects the age dialog's fields to views in its inflated layout. The constructor looks up five
 * views by id and stores them on the dialog, and unbind later clears them again. Construction must
 * happen before the dialog touches those fields, and unbind may run only once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class UserAgeDialog_ViewBinding implements Unbinder {
  public UserAgeDialog target;

  @UiThread
  public UserAgeDialog_ViewBinding(UserAgeDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type, so a layout missing any of these five views stops construction.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mWheelMin = Utils.findRequiredViewAsType(source, R.id.wheel_min, "field 'mWheelMin'", WheelView.class);
    target.mTagMin = Utils.findRequiredViewAsType(source, R.id.tag_min, "field 'mTagMin'", TextView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
  }

  @Override
    public void unbind() {
    UserAgeDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mDialogTitle = null;
    target.mWheelMin = null;
    target.mTagMin = null;
    target.mDialogButton = null;
    target.mRootView = null;
  }
}
