/*
 * Assigns ReviveDialog's animation and title view fields from a source view and clears them on
 * unbind, which may run only once.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class ReviveDialog_ViewBinding implements Unbinder {
  public ReviveDialog target;

  @UiThread
  public ReviveDialog_ViewBinding(ReviveDialog target, View source) {
    this.target = target;

    // Throws if either id is absent or has the wrong view class, so the layout must contain both
    // views.
    target.mLottie = Utils.findRequiredViewAsType(source, R.id.lottie_revive, "field 'mLottie'", LottieAnimationView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.revive_title_desc, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviveDialog target = this.target;
    // The reference is cleared before the fields, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottie = null;
    target.mTextView = null;
  }
}
