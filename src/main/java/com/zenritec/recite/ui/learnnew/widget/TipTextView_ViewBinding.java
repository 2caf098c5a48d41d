/*
 * Binds TipTextView's two fields: the constructor looks up each view by id with a required type
 * and assigns it to the target, and unbind clears both fields.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class TipTextView_ViewBinding implements Unbinder {
  public TipTextView target;

  @UiThread
  public TipTextView_ViewBinding(TipTextView target) {
    // Uses the target itself as the root for view lookups.
    this(target, target);
  }

  @UiThread
  public TipTextView_ViewBinding(TipTextView target, View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong type; the quoted field name is used in the
    // error message.
    target.mTvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'mTvTipText'", TextView.class);
    target.mIvTipSound = Utils.findRequiredViewAsType(source, R.id.iv_tip_sound, "field 'mIvTipSound'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipTextView target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTipText = null;
    target.mIvTipSound = null;
  }
}
