/*
 * Connects WordOperationTipDialog to its inflated layout when ButterKnife.bind is called in
 * onCreateView. The constructor fills seven display fields, the divider and both button fields
 * from the layout. It also makes each button send its clicks to onViewClicked. The two button
 * views are kept here so unbind can detach their listeners. unbind nulls the dialog's references
 * and may run only once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordOperationTipDialog_ViewBinding implements Unbinder {
  public WordOperationTipDialog target;

  public View leftBtnView;

  public View rightBtnView;

  @UiThread
  public WordOperationTipDialog_ViewBinding(final WordOperationTipDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class, so a
    // missing view fails during binding rather than later in onCreateView.
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvOperationDesc = Utils.findRequiredViewAsType(source, R.id.tv_operationDesc, "field 'mTvOperationDesc'", TextView.class);
    target.mIvOperate = Utils.findRequiredViewAsType(source, R.id.iv_operate, "field 'mIvOperate'", ImageView.class);
    target.mIvWordFrom = Utils.findRequiredViewAsType(source, R.id.iv_wordFrom, "field 'mIvWordFrom'", SimpleDraweeView.class);
    target.mTvWordFrom = Utils.findRequiredViewAsType(source, R.id.tv_wordFrom, "field 'mTvWordFrom'", TextView.class);
    target.mIvWordTo = Utils.findRequiredViewAsType(source, R.id.iv_wordTo, "field 'mIvWordTo'", SimpleDraweeView.class);
    target.mTvWordTo = Utils.findRequiredViewAsType(source, R.id.tv_wordTo, "field 'mTvWordTo'", TextView.class);
    // A single lookup serves both as the button field and as the click target. castView then
    // checks the type of the view already found.
    view = Utils.findRequiredView(source, R.id.tv_leftBtn, "field 'mTvLeftBtn' and method 'onViewClicked'");
    target.mTvLeftBtn = Utils.castView(view, R.id.tv_leftBtn, "field 'mTvLeftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap on cancel will not call
    // onLeftClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound as a plain View with no type check, since no cast is requested.
    target.mDividerLine2 = Utils.findRequiredView(source, R.id.dividerLine2, "field 'mDividerLine2'");
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'mTvRightBtn' and method 'onViewClicked'");
    target.mTvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'mTvRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordOperationTipDialog target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mTvOperationDesc = null;
    target.mIvOperate = null;
    target.mIvWordFrom = null;
    target.mTvWordFrom = null;
    target.mIvWordTo = null;
    target.mTvWordTo = null;
    target.mTvLeftBtn = null;
    target.mTvRightBtn = null;

    // Clearing the listeners removes the anonymous classes' references to the dialog held by the
    // button views.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
