/*
 * Binds the nine views of a PlanItemView by resource id into its fields, typed as TextView,
 * ProgressBar or plain View, and nulls them again on unbind. No click listeners are attached.
 * unbind works once; a second call throws IllegalStateException because the stored target is
 * already cleared.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PlanItemView_ViewBinding implements Unbinder {
    private PlanItemView target;

    /**
     * Each lookup throws if its id is missing from source, naming the field in the message; the
     * two containers stay untyped Views since bindPlan only changes their visibility.
     */
    @UiThread
    public PlanItemView_ViewBinding(PlanItemView target, View source) {
        this.target = target;
        target.mTxtPlanType = Utils.findRequiredViewAsType(source, R.id.txt_plan_type, "field 'mTxtPlanType'", TextView.class);
        target.mTxtPlanName = Utils.findRequiredViewAsType(source, R.id.txt_plan_name, "field 'mTxtPlanName'", TextView.class);
        target.leftDailyCountContainer = Utils.findRequiredView(source, R.id.layout_left_daily_count_container, "field 'leftDailyCountContainer'");
        target.mTxtLeftPlanLearnCount = Utils.findRequiredViewAsType(source, R.id.txt_left_plan_learn_count, "field 'mTxtLeftPlanLearnCount'", TextView.class);
        target.rightDailyCountContainer = Utils.findRequiredView(source, R.id.layout_right_daily_count_container, "field 'rightDailyCountContainer'");
        target.mTxtRightPlanLearnCount = Utils.findRequiredViewAsType(source, R.id.txt_right_plan_learn_count, "field 'mTxtRightPlanLearnCount'", TextView.class);
        target.mTxtLearnRatio = Utils.findRequiredViewAsType(source, R.id.txt_learnt_ratio, "field 'mTxtLearnRatio'", TextView.class);
        target.mTxtRemainingDayCount = Utils.findRequiredViewAsType(source, R.id.txt_remaining_day_count, "field 'mTxtRemainingDayCount'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PlanItemView target = this.target;
        // A null target means this binding was already unbound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated call fails the guard, then each bound field is released.
        this.target = null;
        target.mTxtPlanType = null;
        target.mTxtPlanName = null;
        target.leftDailyCountContainer = null;
        target.mTxtLeftPlanLearnCount = null;
        target.rightDailyCountContainer = null;
        target.mTxtRightPlanLearnCount = null;
        target.mTxtLearnRatio = null;
        target.mTxtRemainingDayCount = null;
        target.progress = null;
    }
}
