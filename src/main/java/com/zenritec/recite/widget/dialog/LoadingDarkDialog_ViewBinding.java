/*
 * Finds LoadingDarkDialog's three views in the inflated layout, assigns them to its fields and
 * routes taps on the cancel image to its onClick. The constructor fails if a required id is
 * missing or has the wrong view type. unbind undoes all of it and may run only once.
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

public class LoadingDarkDialog_ViewBinding implements Unbinder {
  public LoadingDarkDialog target;

  public View cancelView;

  @UiThread
  public LoadingDarkDialog_ViewBinding(final LoadingDarkDialog target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.upload_info, "field 'mTv'", TextView.class);
    target.mIconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'mIconLoading'", LottieAnimationView.class);
    // One lookup serves both the mImgCancel field and the click method. The view is kept in
    // cancelView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.upload_cancel, "field 'mImgCancel' and method 'onClick'");
    target.mImgCancel = Utils.castView(view, R.id.upload_cancel, "field 'mImgCancel'", ImageView.class);
    cancelView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDarkDialog target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mIconLoading = null;
    target.mImgCancel = null;

    // Removing the listener drops the listener's hold on the dialog through the captured target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
