/*
 * Assigns MemoryNumberTipDialog's six views from the inflated layout to its fields, and unbind
 * nulls them once. The constructor throws if any id is missing or its view is not of the requested
 * class, including the custom MemoryNumberTagTextView. Only views are touched: memoryNumberData is
 * neither set nor cleared here, and no listeners are added.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MemoryNumberTagTextView;

public class MemoryNumberTipDialog_ViewBinding implements Unbinder {
  public MemoryNumberTipDialog target;

  @UiThread
  public MemoryNumberTipDialog_ViewBinding(MemoryNumberTipDialog target, View source) {
    this.target = target;

    // The type check requires the view at this id to be a MemoryNumberTagTextView, not just any
    // TextView.
    target.tvMemoryNumber = Utils.findRequiredViewAsType(source, R.id.tv_memory_number, "field 'tvMemoryNumber'", MemoryNumberTagTextView.class);
    target.tvMemoryNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_memory_number_desc, "field 'tvMemoryNumberDesc'", TextView.class);
    target.tvHistoryWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_history_wrong_count, "field 'tvHistoryWrongCount'", TextView.class);
    target.tvLastAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_last_answer_time, "field 'tvLastAnswerTime'", TextView.class);
    target.tvPrefectReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_prefect_review_time, "field 'tvPrefectReviewTime'", TextView.class);
    target.tvRestoreDes = Utils.findRequiredViewAsType(source, R.id.tv_restore_des, "field 'tvRestoreDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoryNumberTipDialog target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may already belong to
    // a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the dialog that reaches these fields without a null check throws.
    target.tvMemoryNumber = null;
    target.tvMemoryNumberDesc = null;
    target.tvHistoryWrongCount = null;
    target.tvLastAnswerTime = null;
    target.tvPrefectReviewTime = null;
    target.tvRestoreDes = null;
  }
}
