package com.zenritec.recite.widget.reviewchart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The review chart the preload layouts name: ReviewChartView, redrawn on request after setData.
 */
public class DecoratedReviewChartView extends ReviewChartView {

    public DecoratedReviewChartView(Context context) {
        super(context);
    }

    public DecoratedReviewChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoratedReviewChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Redraws the chart with the data last set. */
    public void refresh() {
        requestLayout();
        invalidate();
    }
}
