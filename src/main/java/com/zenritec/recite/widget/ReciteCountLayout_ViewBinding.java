/*
 * Wires the child views of ReciteCountLayout into its public fields by id and clears them again on
 * unbind; the layout reaches it through ButterKnife.bind(this) after inflating its layout.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;

public class ReciteCountLayout_ViewBinding implements Unbinder {
  public ReciteCountLayout target;

  @UiThread
  public ReciteCountLayout_ViewBinding(ReciteCountLayout target) {
    // Uses the layout itself as the root the views are looked up in.
    this(target, target);
  }

  @UiThread
  public ReciteCountLayout_ViewBinding(ReciteCountLayout target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails with an exception naming the field if the id is
    // absent from the inflated layout or the view has the wrong type.
    target.mTvFilteredMaster = Utils.findRequiredViewAsType(source, R.id.tv_filtered_master, "field 'mTvFilteredMaster'", TextView.class);
    target.mNumText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'mNumText'", TextView.class);
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'mDayText'", TextView.class);
    target.mCountWheel = Utils.findRequiredViewAsType(source, R.id.count_wheel, "field 'mCountWheel'", WheelView.class);
    target.mDayWheel = Utils.findRequiredViewAsType(source, R.id.day_wheel, "field 'mDayWheel'", WheelView.class);
    target.mTvCompleteDay = Utils.findRequiredViewAsType(source, R.id.tv_complete_day, "field 'mTvCompleteDay'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than run again; the layout's view
    // fields are null afterwards, so its methods must not run after this.
    ReciteCountLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFilteredMaster = null;
    target.mNumText = null;
    target.mDayText = null;
    target.mCountWheel = null;
    target.mDayWheel = null;
    target.mTvCompleteDay = null;
    target.mVLine = null;
  }
}
