/*
 * Binds ModeScopeDialog's two option views and title from the inflated layout and routes option
 * clicks through debounced listeners to onViewClicked. unbind clears all three fields and both
 * listeners, and throws if called a second time. The option views are kept here so that their
 * listeners can be removed.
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

public class ModeScopeDialog_ViewBinding implements Unbinder {
    public ModeScopeDialog target;

    public View viewScopeNotLearned;

    public View viewScopeAll;

    @UiThread
    public ModeScopeDialog_ViewBinding(ModeScopeDialog target, View source) {
        this.target = target;

        View view;
        // A lookup throws at bind time, naming the field, if the layout lacks the id.
        view = Utils.findRequiredView(source, 2131297804, "field 'mScopeNotLearned' and method 'onViewClicked'");
        target.mScopeNotLearned = Utils.castView(view, 2131297804, "field 'mScopeNotLearned'", SelectItemView.class);
        viewScopeNotLearned = view;
        // Debouncing drops taps that arrive before the previous one is handled, avoiding duplicate
        // selectScope callbacks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297803, "field 'mScopeAll' and method 'onViewClicked'");
        target.mScopeAll = Utils.castView(view, 2131297803, "field 'mScopeAll'", SelectItemView.class);
        viewScopeAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title needs no listener, so it is assigned directly and no view is kept for it.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeScopeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScopeNotLearned = null;
        target.mScopeAll = null;
        target.mTitle = null;

        // Detaching the listeners releases the anonymous classes, which hold the dialog.
        viewScopeNotLearned.setOnClickListener(null);
        viewScopeNotLearned = null;
        viewScopeAll.setOnClickListener(null);
        viewScopeAll = null;
    }
}
