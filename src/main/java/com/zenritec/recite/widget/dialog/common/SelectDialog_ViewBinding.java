/*
 * ButterKnife view binding for SelectDialog. The constructor looks up eleven views by id in the
 * given root and stores each one in the dialog's matching field. unbind clears those same fields
 * and the target so the dialog lets go of its views. The two must pair one to one: bind once, then
 * unbind at most once.
 */
package com.zenritec.recite.widget.dialog.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

/**
 * Binds the select dialog's views by id. It sets no listeners: the dialog wires its own clicks.
 */
public class SelectDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here as its marker that the bindings were already
   * cleared.
   */
  public SelectDialog target;

  /**
   * Must run on the UI thread after the dialog's layout is in source. Each lookup fails with an
   * exception naming the field if its id is absent or the view is of another type, so a layout
   * edit that drops one of these ids breaks construction.
   */
  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target, View source) {
    this.target = target;

    target.mLlNoRemind = Utils.findRequiredViewAsType(source, R.id.ll_no_remind, "field 'mLlNoRemind'", LinearLayout.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mIvNoRemind = Utils.findRequiredViewAsType(source, R.id.iv_no_remind, "field 'mIvNoRemind'", ImageView.class);
    target.mTvNoRemind = Utils.findRequiredViewAsType(source, R.id.tv_no_remind, "field 'mTvNoRemind'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message_2, "field 'mTvMessage2'", TextView.class);
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imageContent'", ImageView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'constraintLayout'", ConstraintLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
    target.imgRightTop = Utils.findRequiredViewAsType(source, R.id.img_right_top, "field 'imgRightTop'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call it, or the dialog fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught even if the clearing
    // below were interrupted.
    this.target = null;

    // Nulling every field releases the views; the dialog must not touch them after unbind.
    target.mLlNoRemind = null;
    target.mDialogTitle = null;
    target.mIvNoRemind = null;
    target.mTvNoRemind = null;
    target.mTvMessage = null;
    target.mTvMessage2 = null;
    target.imageContent = null;
    target.mDialogButton = null;
    target.constraintLayout = null;
    target.mRootView = null;
    target.imgRightTop = null;
  }
}
