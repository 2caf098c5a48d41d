/*
 * Fills the tip dialog's title and button fields from a source view and clears them again on
 * unbind. The constructor has to run on the UI thread before initView uses those fields, and each
 * binding instance can be unbound just once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class SubjectiveReviewTipDialog_ViewBinding implements Unbinder {
  public SubjectiveReviewTipDialog target;

  @UiThread
  public SubjectiveReviewTipDialog_ViewBinding(SubjectiveReviewTipDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, naming
    // the field in its message.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectiveReviewTipDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogButton = null;
  }
}
