/*
 * Connects a DialogButtonView to its child views for ButterKnife. The constructor finds four views
 * by id in the source view and stores them in the target's fields, and unbind clears them again.
 * Each lookup throws an exception naming the field if the id is missing or the view has a
 * different type.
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
import com.zenritec.recite.widget.BtnTextView;

public class DialogButtonView_ViewBinding implements Unbinder {
  public DialogButtonView target;

  @UiThread
  public DialogButtonView_ViewBinding(DialogButtonView target) {
    // The view itself is used as the tree to search.
    this(target, target);
  }

  @UiThread
  public DialogButtonView_ViewBinding(DialogButtonView target, View source) {
    this.target = target;

    target.mTvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_leftBtn, "field 'mTvLeftBtn'", BtnTextView.class);
    target.mTvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'mTvRightBtn'", BtnTextView.class);
    target.mMultiContainer = Utils.findRequiredViewAsType(source, R.id.multi_container, "field 'mMultiContainer'", LinearLayout.class);
    target.mSingleContainer = Utils.findRequiredViewAsType(source, R.id.single_container, "field 'mSingleContainer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogButtonView target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftBtn = null;
    target.mTvRightBtn = null;
    target.mMultiContainer = null;
    target.mSingleContainer = null;
  }
}
