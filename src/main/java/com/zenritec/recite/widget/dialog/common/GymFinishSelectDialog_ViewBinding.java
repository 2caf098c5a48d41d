/*
 * Connects a GymFinishSelectDialog to its inflated layout by looking up seven views by id in the
 * source view and assigning them to the dialog's public fields. Each lookup fails if the view is
 * missing or has a different type, so the layout must contain all seven ids. unbind clears the
 * same seven fields and drops the dialog reference.
 */
package com.zenritec.recite.widget.dialog.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class GymFinishSelectDialog_ViewBinding implements Unbinder {
  public GymFinishSelectDialog dialog;

  @UiThread
  public GymFinishSelectDialog_ViewBinding(GymFinishSelectDialog target, View source) {
    this.dialog = target;

    // Each lookup uses the field name in the message that the failure reports, which points to the
    // binding that broke.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvNoRemind = Utils.findRequiredViewAsType(source, R.id.iv_no_remind, "field 'mIvNoRemind'", ImageView.class);
    target.mLlNoRemind = Utils.findRequiredViewAsType(source, R.id.ll_no_remind, "field 'mLlNoRemind'", LinearLayout.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
    target.mTvNoRemind = Utils.findRequiredViewAsType(source, R.id.tv_no_remind, "field 'mTvNoRemind'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GymFinishSelectDialog dialog = this.dialog;
    // A null reference means unbind already ran; calling it twice throws instead of silently doing
    // nothing.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    // All seven fields are nulled so the dialog holds no views after unbinding; touching them
    // afterwards would throw NullPointerException.
    dialog.mDialogTitle = null;
    dialog.mTvMessage = null;
    dialog.mIvNoRemind = null;
    dialog.mLlNoRemind = null;
    dialog.mDialogButton = null;
    dialog.mRootView = null;
    dialog.mTvNoRemind = null;
  }
}
