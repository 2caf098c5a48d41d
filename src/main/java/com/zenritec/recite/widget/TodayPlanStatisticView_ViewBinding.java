/*
 * Connects the views of an inflated layout to the fields of a TodayPlanStatisticView. The
 * constructor looks up each view by id in source and assigns it to the target's matching field.
 * The required lookups from ButterKnife's Utils throw if a view is missing or has the wrong type.
 * unbind reverses this by nulling every field, and it may be called only once.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class TodayPlanStatisticView_ViewBinding implements Unbinder {
    /**
     * Holds the view whose fields were filled; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private TodayPlanStatisticView target;

    @UiThread
    public TodayPlanStatisticView_ViewBinding(TodayPlanStatisticView target, View source) {
        this.target = target;
        // The quoted field description is used only in the exception message when the lookup
        // fails.
        target.mTxtPlanStatisticTitle = Utils.findRequiredViewAsType(source, R.id.txt_plan_statistic_title,
                "field 'mTxtPlanStatisticTitle'", TextView.class);
        target.mTxtBrief = Utils.findRequiredViewAsType(source,
                R.id.txt_learn_statistic_brief,
                "field 'mTxtBrief'",
                TextView.class);
        // Both containers are bound as plain View, so no type cast is checked for them.
        target.mLearningContainer = Utils.findRequiredView(source, R.id.learning_container,
                "field 'mLearningContainer'");
        target.mLearnProgressBar = Utils.findRequiredViewAsType(source,
                R.id.learn_progress_bar,
                "field 'mLearnProgressBar'",
                RoundProgressBar.class);
        target.mReviewProgressBar = Utils.findRequiredViewAsType(source, R.id.review_progress_bar,
                "field 'mReviewProgressBar'", RoundProgressBar.class);
        target.mLearnFinishContainer = Utils.findRequiredView(source, R.id.learn_finish_container,
                "field 'mLearnFinishContainer'");
        target.mFinishCount = Utils.findRequiredViewAsType(source,
                R.id.txt_finish_count,
                "field 'mFinishCount'",
                TextView.class);
        target.mTxtLearntTitle = Utils.findRequiredViewAsType(source,
                R.id.txt_learnt_title,
                "field 'mTxtLearntTitle'",
                TextView.class);
        target.mTxtLearntCount = Utils.findRequiredViewAsType(source,
                R.id.txt_learnt_count,
                "field 'mTxtLearntCount'",
                TextView.class);
        target.mTxtExtraLearntCount = Utils.findRequiredViewAsType(source,
                R.id.txt_extra_learnt_count,
                "field 'mTxtExtraLearntCount'",
                TextView.class);
        target.mTxtReviewTitle = Utils.findRequiredViewAsType(source,
                R.id.txt_review_title,
                "field 'mTxtReviewTitle'",
                TextView.class);
        target.mTxtReviewCount = Utils.findRequiredViewAsType(source,
                R.id.txt_review_count,
                "field 'mTxtReviewCount'",
                TextView.class);
        target.mTxtRandomReviewCount = Utils.findRequiredViewAsType(source,
                R.id.txt_random_review_count,
                "field 'mTxtRandomReviewCount'",
                TextView.class);
    }

    @Override
    public void unbind() {
        TodayPlanStatisticView target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so any later unbind call fails
        // the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the view no longer holds its child
        // views.
        target.mTxtPlanStatisticTitle = null;
        target.mTxtBrief = null;
        target.mLearningContainer = null;
        target.mLearnProgressBar = null;
        target.mReviewProgressBar = null;
        target.mLearnFinishContainer = null;
        target.mFinishCount = null;
        target.mTxtLearntTitle = null;
        target.mTxtLearntCount = null;
        target.mTxtExtraLearntCount = null;
        target.mTxtReviewTitle = null;
        target.mTxtReviewCount = null;
        target.mTxtRandomReviewCount = null;
    }
}
