/*
 * Connects a DialogTitleView to its four child views for ButterKnife by looking each one up by id
 * and storing it in the target's fields; unbind clears them again. The background is looked up
 * without a type check because it is kept as a plain View.
 */
package com.zenritec.recite.widget.dialog.component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class DialogTitleView_ViewBinding implements Unbinder {
  public DialogTitleView target;

  @UiThread
  public DialogTitleView_ViewBinding(DialogTitleView target) {
    this(target, target);
  }

  @UiThread
  public DialogTitleView_ViewBinding(DialogTitleView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitle'", TextView.class);
    // findRequiredView only requires that the id exists.
    target.mBgDialogTitle = Utils.findRequiredView(source, R.id.bg_dialog_title, "field 'mBgDialogTitle'");
    target.mTvExtra = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title_extra, "field 'mTvExtra'", TextView.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_dialog_title_container, "field 'mTitleContainer'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTitleView target = this.target;
    // Unbinding twice throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBgDialogTitle = null;
    target.mTvExtra = null;
    target.mTitleContainer = null;
  }
}
