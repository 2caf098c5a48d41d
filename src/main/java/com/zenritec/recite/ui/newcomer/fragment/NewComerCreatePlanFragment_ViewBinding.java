/*
 * Connects NewComerCreatePlanFragment to its layout. Four views are assigned to fields, and the
 * confirm view is cast into btnTextView and given a debouncing click listener that calls
 * onViewClicked. unbind nulls the fields and removes that listener, and it may run only once.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;

public class NewComerCreatePlanFragment_ViewBinding implements Unbinder {
    public NewComerCreatePlanFragment target;

    public View confirmView;

    @UiThread
    public NewComerCreatePlanFragment_ViewBinding(final NewComerCreatePlanFragment target, View source) {
        this.target = target;

        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mReciteCount = Utils.findRequiredViewAsType(source, R.id.recite_count, "field 'mReciteCount'", ReciteCountLayout.class);
        target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", OrderLayout.class);
        View view;
        // The view is first fetched untyped so that the same instance can be cast to BtnTextView
        // and also kept for the listener; either step throws if the view is missing or is of
        // another type.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'btnTextView' and method 'onViewClicked'");
        target.btnTextView = Utils.castView(view, R.id.confirm, "field 'btnTextView'", BtnTextView.class);
        confirmView = view;
        // Butter Knife's debouncing listener drops repeated clicks that arrive in quick
        // succession, on top of the fragment's own throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewComerCreatePlanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nestedScrollView = null;
        target.mTitleBar = null;
        target.mReciteCount = null;
        target.mLayoutOrder = null;
        target.btnTextView = null;

        // Removing the listener stops a later tap from calling into the fragment after its fields
        // have been set to null.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
