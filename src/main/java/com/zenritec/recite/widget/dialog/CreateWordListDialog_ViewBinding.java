/*
 * Binds CreateWordListDialog's EditText and statistic TextView, and attaches debouncing click
 * listeners to the two ids that onViewClick handles, each passing on the clicked view. These ids
 * must match the cases in onViewClick, or a click falls to its default branch and does nothing.
 * unbind nulls the fields, detaches both listeners and throws if it runs twice.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CreateWordListDialog_ViewBinding implements Unbinder {
    public CreateWordListDialog target;

    public View cancelView;
    public View confirmView;

    @UiThread
    public CreateWordListDialog_ViewBinding(CreateWordListDialog target, View source) {
        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, 2131296684, "field 'mEditText'", EditText.class);
        target.mTxtEditStatistic = Utils.findRequiredViewAsType(source, 2131296674, "field 'mTxtEditStatistic'", TextView.class);
        cancelView = Utils.findRequiredView(source, 2131296452, "method 'onViewClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        confirmView = Utils.findRequiredView(source, 2131297965, "method 'onViewClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreateWordListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mTxtEditStatistic = null;

        // The listeners are detached while this object still holds both views, and then the
        // references are dropped.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
