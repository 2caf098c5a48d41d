/*
 * Finds the loading view's text and Lottie children by id and writes them into the target's public
 * fields, throwing if either id is missing or has the wrong type. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.zenritec.recite.share.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class LoadingView_ViewBinding implements Unbinder {
  public LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    // With one argument, the target's own view hierarchy is searched.
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mIconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'mIconLoading'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mTv = null;
    target.mIconLoading = null;
  }
}
