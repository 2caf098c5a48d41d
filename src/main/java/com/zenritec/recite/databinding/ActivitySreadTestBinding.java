/*
 * Binds the activity_sread_test layout, a RelativeLayout holding one text view and a review chart
 * view. inflate builds the tree and hands its root to bind, which looks up the two children and
 * throws a NullPointerException naming whichever is missing first. The root fills both the private
 * field behind getRoot and the public root field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.reviewchart.DecoratedReviewChartView;

/**
 * activity_sread_test 布局的 Binding 类
 * 提供类型安全的视图绑定访问
 */
public final class ActivitySreadTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final DecoratedReviewChartView chart;

    /**
     * The root layout itself, the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    private ActivitySreadTestBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btn,
            @NonNull DecoratedReviewChartView chart,
            @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.btn = btn;
        this.chart = chart;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySreadTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySreadTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, then adds the root to parent only when asked. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sread_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySreadTestBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if chart is missing after btn was found, the id of
        // chart reaches the error message.
        missingId:
        {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.chart;
            DecoratedReviewChartView chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a missing child is reported before a root of
            // the wrong type raises ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new ActivitySreadTestBinding((RelativeLayout) rootView, btn,
                    chart, rootLayout);
        }
        // Reached only by a break from a failed lookup.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
