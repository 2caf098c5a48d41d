/*
 * Looks up LoadingDialog's four views by id and assigns them to its fields. It adds no listeners.
 * Any required id that is missing or of the wrong type makes the constructor throw. unbind nulls
 * the fields once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  public LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mIconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'mIconLoading'", LottieAnimationView.class);
    target.loadingBgContainer = Utils.findRequiredViewAsType(source, R.id.loading_bg_container, "field 'loadingBgContainer'", RelativeLayout.class);
    target.mSubTv = Utils.findRequiredViewAsType(source, R.id.sub_tv, "field 'mSubTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // unbind may run once. A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the dialog's null checks in dismissSelf and setMessage skip their view
    // work.
    target.mTv = null;
    target.mIconLoading = null;
    target.loadingBgContainer = null;
    target.mSubTv = null;
  }
}
