/*
 * Binds the five TextView fields of a DayStatusAdapter.ViewHolder to text_1 to text_5 under a row
 * view, and clears them on unbind. The holder is an inner class of the adapter, but the binding
 * only needs the holder instance it is given. Each lookup fails with an exception naming the field
 * if the view is missing or not a TextView, and unbind throws if it is called a second time.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class DayStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DayStatusAdapter.ViewHolder target;

  @UiThread
  public DayStatusAdapter$ViewHolder_ViewBinding(DayStatusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'textView5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
  }
}
