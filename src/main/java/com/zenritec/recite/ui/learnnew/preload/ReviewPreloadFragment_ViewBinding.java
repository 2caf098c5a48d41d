/*
 * Connects ReviewPreloadFragment's public view fields to the views in its inflated layout and
 * clears them again. The constructor looks up each bound id in the source view and assigns it to
 * the target. unbind later nulls the same fields and can run only once for each binding.
 */
package com.zenritec.recite.ui.learnnew.preload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.NoRestoreProgressBar;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.reviewchart.DecoratedReviewChartView;

public class ReviewPreloadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which marks the binding as cleared.
   */
  public ReviewPreloadFragment target;

  @UiThread
  public ReviewPreloadFragment_ViewBinding(ReviewPreloadFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, with the field name
    // in the message.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ConstraintLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", DecoratedReviewChartView.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'mImg1'", ImageView.class);
    target.mReviewGroup = Utils.findRequiredViewAsType(source, R.id.review_chart_layout, "field 'mReviewGroup'", ViewGroup.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.review_status, "field 'statusLayout'", StatusLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", NoRestoreProgressBar.class);
    // tv_load and tv_des2 are declared as plain View, so no view type is checked for them.
    target.tv_load = Utils.findRequiredView(source, R.id.tv_load, "field 'tv_load'");
    target.tv_des2 = Utils.findRequiredView(source, R.id.tv_des2, "field 'tv_des2'");
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTableLayout'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewPreloadFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds its views.
    target.mRoot = null;
    target.mChart = null;
    target.mImg1 = null;
    target.mReviewGroup = null;
    target.mTitle = null;
    target.mTvDes = null;
    target.statusLayout = null;
    target.progressBar = null;
    target.tv_load = null;
    target.tv_des2 = null;
    target.mTableLayout = null;
  }
}
