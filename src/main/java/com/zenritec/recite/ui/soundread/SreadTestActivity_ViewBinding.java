/*
 * Fills the test screen's chart and button fields from its view tree and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it works only after
 * the activity's content view is set. Unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.zenritec.recite.ui.soundread;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.reviewchart.DecoratedReviewChartView;

public class SreadTestActivity_ViewBinding implements Unbinder {
  public SreadTestActivity target;

  @UiThread
  public SreadTestActivity_ViewBinding(SreadTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SreadTestActivity_ViewBinding(SreadTestActivity target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", DecoratedReviewChartView.class);
    // A missing id or a view of another type makes binding fail immediately, with the field named
    // in the message.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SreadTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mBtn = null;
  }
}
