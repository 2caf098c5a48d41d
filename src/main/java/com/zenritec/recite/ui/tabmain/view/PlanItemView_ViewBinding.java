/*
 * ButterKnife binding for PlanItemView: the constructor looks up each annotated view by id in the
 * source view, casts it to the field type and assigns it, and unbind releases the fields. Every
 * lookup uses the required variant, so a layout lacking one of these ids fails during binding
 * rather than later.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.robinhood.ticker.TickerView;

public class PlanItemView_ViewBinding implements Unbinder {
  public PlanItemView target;

  @UiThread
  public PlanItemView_ViewBinding(PlanItemView target) {
    // Uses the view itself as the source, so the ids are searched in the card's own hierarchy.
    this(target, target);
  }

  @UiThread
  public PlanItemView_ViewBinding(PlanItemView target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown if the id is absent or has
    // the wrong type.
    target.mTxtPlanName = Utils.findRequiredViewAsType(source, R.id.txt_plan_name, "field 'mTxtPlanName'", TextView.class);
    target.mTxtPlanType = Utils.findRequiredViewAsType(source, R.id.txt_plan_type, "field 'mTxtPlanType'", TextView.class);
    target.mTxtLearnRatio = Utils.findRequiredViewAsType(source, R.id.txt_learnt_ratio, "field 'mTxtLearnRatio'", TickerView.class);
    target.mTxtLearnRatioLater = Utils.findRequiredViewAsType(source, R.id.txt_learnt_ratio_later, "field 'mTxtLearnRatioLater'", TextView.class);
    target.mTxtRemainingDayCount = Utils.findRequiredViewAsType(source, R.id.txt_remaining_day_count, "field 'mTxtRemainingDayCount'", TextView.class);
    // Stored as a plain View because only its background is changed.
    target.mTxtCategory = Utils.findRequiredView(source, R.id.tv_category, "field 'mTxtCategory'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.cl_pager_container, "field 'mPagerContainer'", ConstraintLayout.class);
    target.mUpdatePlanTv = Utils.findRequiredViewAsType(source, R.id.tv_update_plan, "field 'mUpdatePlanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanItemView target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field; PlanItemView methods that use these views would throw after this
    // runs.
    target.mTxtPlanName = null;
    target.mTxtPlanType = null;
    target.mTxtLearnRatio = null;
    target.mTxtLearnRatioLater = null;
    target.mTxtRemainingDayCount = null;
    target.mTxtCategory = null;
    target.progress = null;
    target.mPagerContainer = null;
    target.mUpdatePlanTv = null;
  }
}
