/*
 * Connects a CAGenFailDialog to its layout: the constructor finds the result and message texts,
 * the Lottie loading view and three clickable views under source and stores them in the dialog's
 * fields. Clicks on retry, confirm and close all go to the one onViewClick handler. unbind
 * reverses this and may run only once. An id that is missing or of the wrong type makes the lookup
 * throw, so the layout must contain all six.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public class CAGenFailDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats that null as the sign that the bindings are already
   * gone.
   */
  private CAGenFailDialog target;

  /**
   * The three click views are kept here only so unbind can detach their listeners.
   */
  private View retryButton;

  private View confirmButton;

  private View closeButton;

  @UiThread
  public CAGenFailDialog_ViewBinding(final CAGenFailDialog target, View source) {
    this.target = target;

    target.mTvRsult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvRsult'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mLaLoading = Utils.findRequiredViewAsType(source, R.id.la_loading, "field 'mLaLoading'", LottieAnimationView.class);
    View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onViewClick'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", BtnTextView.class);
    retryButton = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClick'");
    target.mBtnConfirm = Utils.castView(view1, R.id.btn_confirm, "field 'mBtnConfirm'", BtnTextView.class);
    confirmButton = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClick'");
    target.mIvClose = Utils.castView(view2, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CAGenFailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRsult = null;
    target.mTvMsg = null;
    target.mLaLoading = null;
    target.mBtnRetry = null;
    target.mBtnConfirm = null;
    target.mIvClose = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable.
    retryButton.setOnClickListener(null);
    retryButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
