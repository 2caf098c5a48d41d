/*
 * Binds MasterScopeDialog to its layout. The constructor resolves the title and both option views,
 * stores them on the dialog and wires the options' clicks through debounced listeners into
 * onViewClicked. unbind clears the option fields and detaches both listeners, and can run once per
 * binder.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenritec.recite.R;
import butterknife.Unbinder;

import com.zenritec.recite.widget.SelectItemView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MasterScopeDialog_ViewBinding implements Unbinder {
    public MasterScopeDialog target;

    public View viewScopeAll;

    public View viewScopeSingle;

    @UiThread
    public MasterScopeDialog_ViewBinding(MasterScopeDialog target, View source) {
        this.target = target;

        View view;
        // The title is only looked up and assigned, with no click handler, so no view is kept for
        // it here.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, 2131297803, "field 'mScopeAll' and method 'onViewClicked'");
        target.mScopeAll = Utils.castView(view, 2131297803, "field 'mScopeAll'", SelectItemView.class);
        viewScopeAll = view;
        // Debouncing keeps a fast double tap from reporting the scope and dismissing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297805, "field 'mScopeSingle' and method 'onViewClicked'");
        target.mScopeSingle = Utils.castView(view, 2131297805, "field 'mScopeSingle'", SelectItemView.class);
        viewScopeSingle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterScopeDialog target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of working on stale
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScopeAll = null;
        target.mScopeSingle = null;

        // Removing the listeners releases the anonymous classes, which hold the dialog through
        // target.
        viewScopeAll.setOnClickListener(null);
        viewScopeAll = null;
        viewScopeSingle.setOnClickListener(null);
        viewScopeSingle = null;
    }
}
