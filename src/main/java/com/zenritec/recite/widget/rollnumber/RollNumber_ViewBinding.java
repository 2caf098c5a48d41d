/*
 * Binds the two digit text views and the sliding layout of a RollNumber for ButterKnife, looking
 * each one up by id in the source view. The one-argument constructor uses the target itself as
 * that source. unbind nulls all three fields and the stored target, so calling it a second time
 * throws IllegalStateException.
 */
package com.zenritec.recite.widget.rollnumber;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class RollNumber_ViewBinding implements Unbinder {
  public RollNumber target;

  @UiThread
  public RollNumber_ViewBinding(RollNumber target) {
    this(target, target);
  }

  @UiThread
  public RollNumber_ViewBinding(RollNumber target, View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mRollLayout = Utils.findRequiredViewAsType(source, R.id.roll_layout, "field 'mRollLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollNumber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
    target.mRollLayout = null;
  }
}
