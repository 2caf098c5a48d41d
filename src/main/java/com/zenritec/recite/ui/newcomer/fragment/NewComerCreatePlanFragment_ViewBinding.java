package com.zenritec.recite.ui.newcomer.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import c0.c_2;
import c0.e;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;

/**
 * Binds four view fields plus the confirm button. confirmView is kept so unbind can detach the
 * click listener.
 */
public class NewComerCreatePlanFragment_ViewBinding implements Unbinder {
    public NewComerCreatePlanFragment target;

    public View confirmView;

    @UiThread
    public NewComerCreatePlanFragment_ViewBinding(final NewComerCreatePlanFragment target, View source) {
        this.target = target;

        target.nestedScrollView = e.f(source, R.id.nest_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.mTitleBar = e.f(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mReciteCount = e.f(source, R.id.recite_count, "field 'mReciteCount'", ReciteCountLayout.class);
        target.mLayoutOrder = e.f(source, R.id.layout_order, "field 'mLayoutOrder'", OrderLayout.class);
        View view;
        // The confirm view is looked up once and serves both as the btnTextView field and as the
        // click target.
        view = e.e(source, R.id.confirm, "field 'btnTextView' and method 'onViewClicked'");
        target.btnTextView = e.c(view, R.id.confirm, "field 'btnTextView'", BtnTextView.class);
        confirmView = view;
        // The clicked view is forwarded to onViewClicked, which checks its id.
        view.setOnClickListener(new c_2() {
            @Override
            public void b(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewComerCreatePlanFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nestedScrollView = null;
        target.mTitleBar = null;
        target.mReciteCount = null;
        target.mLayoutOrder = null;
        target.btnTextView = null;

        // The listener captures target, so removing it stops the view from holding the fragment
        // after unbind.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
