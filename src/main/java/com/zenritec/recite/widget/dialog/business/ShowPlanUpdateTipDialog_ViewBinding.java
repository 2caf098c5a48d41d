/*
 * Binds ShowPlanUpdateTipDialog's btn_v to its btnTextView field and routes clicks on it to
 * onclick; unbind clears the field and the click listener, and throws if called twice.
 */
package com.zenritec.recite.widget.dialog.business;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public class ShowPlanUpdateTipDialog_ViewBinding implements Unbinder {
    public ShowPlanUpdateTipDialog target;

    /**
     * Holds the clickable view so unbind can remove the listener set on it.
     */
    public View view;

    @UiThread
    public ShowPlanUpdateTipDialog_ViewBinding(final ShowPlanUpdateTipDialog target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler; castView then checks that
        // the view is a BtnTextView.
        view = Utils.findRequiredView(source, R.id.btn_v, "field 'btnTextView' and method 'onclick'");
        target.btnTextView = Utils.castView(view, R.id.btn_v, "field 'btnTextView'", BtnTextView.class);
        this.view = view;
        // Clicks pass through DebouncingOnClickListener before reaching onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPlanUpdateTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTextView = null;

        // Removing the listener stops later clicks from reaching a dialog whose field is already
        // null.
        view.setOnClickListener(null);
        view = null;
    }
}
