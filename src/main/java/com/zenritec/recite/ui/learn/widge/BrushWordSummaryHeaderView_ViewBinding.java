/*
 * Wires the three BrushWordSummaryHeaderView fields to views looked up by id in a source view, and
 * clears them again on unbind.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.widget.BrushWordResultNumView;

public class BrushWordSummaryHeaderView_ViewBinding implements Unbinder {
  public BrushWordSummaryHeaderView target;

  @UiThread
  public BrushWordSummaryHeaderView_ViewBinding(BrushWordSummaryHeaderView target) {
    this(target, target);
  }

  @UiThread
  public BrushWordSummaryHeaderView_ViewBinding(BrushWordSummaryHeaderView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the field from the quoted description.
    target.wordNumView = Utils.findRequiredViewAsType(source, R.id.word_num_view, "field 'wordNumView'", BrushWordResultNumView.class);
    target.usedTimeLayout = Utils.findRequiredViewAsType(source, R.id.used_time_layout, "field 'usedTimeLayout'", LinearLayout.class);
    target.tvStat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tvStat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrushWordSummaryHeaderView target = this.target;
    // Unbinding twice fails fast; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordNumView = null;
    target.usedTimeLayout = null;
    target.tvStat = null;
  }
}
