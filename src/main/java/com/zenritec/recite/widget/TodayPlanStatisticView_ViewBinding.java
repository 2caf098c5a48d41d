package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class TodayPlanStatisticView_ViewBinding implements Unbinder {
    private TodayPlanStatisticView target;

    @UiThread
    public TodayPlanStatisticView_ViewBinding(TodayPlanStatisticView target, View source) {
        this.target = target;
        // The quoted text names the field it fills, and it must match the field name.
        target.mTxtPlanStatisticTitle = Utils.a(source, R.id.txt_plan_statistic_title,
                "field 'mTxtPlanStatisticTitle'", TextView.class);
        target.mTxtBrief = Utils.a(source,
                R.id.txt_learn_statistic_brief,
                "field 'mTxtBrief'",
                TextView.class);
        // The container fields are declared as View, so no class argument is passed here. The
        // TextView and RoundProgressBar fields pass one.
        target.mLearningContainer = Utils.a(source, R.id.learning_container,
                "field 'mLearningContainer'");
        target.mLearnProgressBar = Utils.a(source,
                R.id.learn_progress_bar,
                "field 'mLearnProgressBar'",
                RoundProgressBar.class);
        target.mReviewProgressBar = Utils.a(source, R.id.review_progress_bar,
                "field 'mReviewProgressBar'", RoundProgressBar.class);
        target.mLearnFinishContainer = Utils.a(source, R.id.learn_finish_container,
                "field 'mLearnFinishContainer'");
        target.mFinishCount = Utils.a(source,
                R.id.txt_finish_count,
                "field 'mFinishCount'",
                TextView.class);
        target.mTxtLearntTitle = Utils.a(source,
                R.id.txt_learnt_title,
                "field 'mTxtLearntTitle'",
                TextView.class);
        target.mTxtLearntCount = Utils.a(source,
                R.id.txt_learnt_count,
                "field 'mTxtLearntCount'",
                TextView.class);
        target.mTxtExtraLearntCount = Utils.a(source,
                R.id.txt_extra_learnt_count,
                "field 'mTxtExtraLearntCount'",
                TextView.class);
        target.mTxtReviewTitle = Utils.a(source,
                R.id.txt_review_title,
                "field 'mTxtReviewTitle'",
                TextView.class);
        target.mTxtReviewCount = Utils.a(source,
                R.id.txt_review_count,
                "field 'mTxtReviewCount'",
                TextView.class);
        target.mTxtRandomReviewCount = Utils.a(source,
                R.id.txt_random_review_count,
                "field 'mTxtRandomReviewCount'",
                TextView.class);
    }
}
