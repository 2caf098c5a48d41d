/*
 * Binds the review chart layout: a ReviewChartView and two AppCompatTextViews, hint and tvTarget,
 * inside a FrameLayout root. The inflate overloads build the tree and pass it to bind. bind
 * resolves the three children in a fixed order, and the first one missing aborts binding with a
 * NullPointerException that carries its resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.reviewchart.ReviewChartView;

public final class LayoutDecorateReviewChartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by R.id.chart_decorated among the views below the root.
     */
    @NonNull
    public final ReviewChartView chartDecorated;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final AppCompatTextView tvTarget;

    private LayoutDecorateReviewChartBinding(@NonNull FrameLayout rootView,
            @NonNull ReviewChartView chartDecorated, @NonNull AppCompatTextView hint,
            @NonNull AppCompatTextView tvTarget) {
        this.rootView = rootView;
        this.chartDecorated = chartDecorated;
        this.hint = hint;
        this.tvTarget = tvTarget;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDecorateReviewChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached view: the parent is null and nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDecorateReviewChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If a parent is given, it is used only for layout params at this point.
        View root = inflater.inflate(R.layout.layout_decorate_review_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDecorateReviewChartBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order chart_decorated, hint, tv_target. If both hint and tv_target
        // were absent, only hint would be reported, because the block exits on the first null.
        missingId: {
            id = R.id.chart_decorated;
            ReviewChartView chartDecorated = ViewBindings.findChildViewById(rootView, id);
            if (chartDecorated == null) {
                break missingId;
            }

            id = R.id.hint;
            AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.tv_target;
            AppCompatTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            return new LayoutDecorateReviewChartBinding((FrameLayout) rootView, chartDecorated,
                    hint, tvTarget);
        }
        // Converts the int ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
