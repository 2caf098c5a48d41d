/*
 * Binds the ReciteCountSelectLayout child views to its fields by id and routes the checkbox's
 * change events to the layout's onCheckedChanged. The checkbox view is kept here so unbind can
 * detach the listener after clearing the layout's fields.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;

public class ReciteCountSelectLayout_ViewBinding implements Unbinder {
  public ReciteCountSelectLayout target;

  /**
   * Held apart from target so the listener can still be removed after the target's fields are
   * nulled.
   */
  public View filterCheckView;

  @UiThread
  public ReciteCountSelectLayout_ViewBinding(ReciteCountSelectLayout target) {
    this(target, target);
  }

  @UiThread
  public ReciteCountSelectLayout_ViewBinding(final ReciteCountSelectLayout target, View source) {
    this.target = target;

    View view;
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'mDayText'", TextView.class);
    target.mCountWheel = Utils.findRequiredViewAsType(source, R.id.countWheel, "field 'mCountWheel'", WheelView.class);
    // The checkbox is found as a plain View first and then cast, so one reference serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mFilterCheck' and method 'onCheckedChanged'");
    target.mFilterCheck = Utils.castView(view, R.id.checkbox, "field 'mFilterCheck'", CheckBox.class);
    filterCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards every change, including ones made by setChecked, to the layout.
        target.onCheckedChanged(p0, p1);
      }
    });
    target.mFilterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'mFilterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteCountSelectLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayText = null;
    target.mCountWheel = null;
    target.mFilterCheck = null;
    target.mFilterText = null;

    ((CompoundButton) filterCheckView).setOnCheckedChangeListener(null);
    filterCheckView = null;
  }
}
