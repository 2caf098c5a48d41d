/*
 * Binds the filter dialog's views and click handling. The constructor looks up each required view
 * by id, casts it into the dialog's field and keeps the raw view for cleanup. It then attaches a
 * debouncing listener that forwards clicks to the dialog's onClick; the switch is only looked up.
 * unbind clears the dialog's fields, detaches each listener and drops the kept views, and throws
 * if called a second time.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.LearnStatusTextView;
import com.zenritec.recite.widget.ShSwitchView;

public class AddWordFilterDialog_ViewBinding implements Unbinder {
    public AddWordFilterDialog target;

    @UiThread
    public AddWordFilterDialog_ViewBinding(final AddWordFilterDialog target, View source) {
        this.target = target;
        View view;
        // The description string goes into the exception butterknife throws when the id is absent
        // or the view has the wrong type. A layout missing any of these ids therefore fails here,
        // at bind time.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after an earlier one. That flag is shared by all bound views, so a
        // quick double tap does not toggle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // No listener is attached here because the switch's state is read only when confirm is
        // pressed.
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switchView'", ShSwitchView.class);

        view = Utils.findRequiredView(source, R.id.tv_high_school, "field 'highStatus' and method 'onClick'");
        target.highStatus = Utils.castView(view, R.id.tv_high_school, "field 'highStatus'",LearnStatusTextView.class);
        highStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view =Utils.findRequiredView(source, R.id.tv_fourth_grade, "field 'fourthStatus' and method 'onClick'");
        target.fourthStatus = Utils.castView(view, R.id.tv_fourth_grade, "field 'fourthStatus'",LearnStatusTextView.class);
        fourthStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view =Utils.findRequiredView(source, R.id.tv_six_grade, "field 'sixStatus' and method 'onClick'");
        target.sixStatus = Utils.castView(view, R.id.tv_six_grade, "field 'sixStatus'",LearnStatusTextView.class);
        sixStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_postgraduate, "field 'postStatus' and method 'onClick'");
        target.postStatus = Utils.castView(view , R.id.tv_postgraduate, "field 'postStatus'",LearnStatusTextView.class);
        postStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_aboard, "field 'aboardStatus' and method 'onClick'");
         target.aboardStatus = Utils.castView(view, R.id.tv_aboard, "field 'aboardStatus'",LearnStatusTextView.class);
         aboardStatusView = view;
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWordFilterDialog target = this.target;
        // Because target is cleared first, any second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvConfirm = null;
        target.switchView = null;
        target.highStatus= null;
        target.fourthStatus= null;
        target.sixStatus = null;
        target.postStatus= null;
        target.aboardStatus = null;
        // Detaching the listeners removes the views' references to the dialog that the listeners
        // captured.
        confirmView.setOnClickListener(null);
        confirmView = null;
        highStatusView.setOnClickListener(null);
        highStatusView = null;
        fourthStatusView.setOnClickListener(null);
        fourthStatusView = null;
        sixStatusView.setOnClickListener(null);
        sixStatusView = null;
        postStatusView.setOnClickListener(null);
        postStatusView = null;
        aboardStatusView.setOnClickListener(null);
        aboardStatusView = null;
    }

    /**
     * These raw views are kept only so unbind can detach their listeners.
     */
    public View confirmView;
    public View highStatusView;
    public View fourthStatusView;
    public View sixStatusView;
    public View postStatusView;
    public View aboardStatusView;
}
