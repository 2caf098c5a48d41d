/*
 * Connects SummaryAndDubbingSelectView's mRecyclerSummary to the recycler_summary view found under
 * a source view, and fails if that view is absent or is not an InterceptExpandableList. unbind
 * clears the field once; a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SummaryAndDubbingSelectView_ViewBinding implements Unbinder {
  private SummaryAndDubbingSelectView target;

  @UiThread
  public SummaryAndDubbingSelectView_ViewBinding(SummaryAndDubbingSelectView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  @UiThread
  public SummaryAndDubbingSelectView_ViewBinding(SummaryAndDubbingSelectView target, View source) {
    this.target = target;

    target.mRecyclerSummary = Utils.findRequiredViewAsType(source, R.id.recycler_summary, "field 'mRecyclerSummary'", InterceptExpandableList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryAndDubbingSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerSummary = null;
  }
}
