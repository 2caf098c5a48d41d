package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenritec.recite.R;
import butterknife.Unbinder;

import com.zenritec.recite.widget.SelectItemView;

import f.c.b_2;
import f.c.c_2;

/**
 * Binds both scope items with click forwarding, and the title as a plain field.
 */
public class ModeScopeDialog_ViewBinding implements Unbinder {
    public ModeScopeDialog target;

    public View viewScopeNotLearned;

    public View viewScopeAll;

    @UiThread
    public ModeScopeDialog_ViewBinding(ModeScopeDialog target, View source) {
        this.target = target;

        View view;
        view = c_2.b(source, 2131297804, "field 'mScopeNotLearned' and method 'onViewClicked'");
        target.mScopeNotLearned = c_2.a(view, 2131297804, "field 'mScopeNotLearned'", SelectItemView.class);
        viewScopeNotLearned = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.b(source, 2131297803, "field 'mScopeAll' and method 'onViewClicked'");
        target.mScopeAll = c_2.a(view, 2131297803, "field 'mScopeAll'", SelectItemView.class);
        viewScopeAll = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        // The title has no listener, so unbind has nothing to detach for it.
        target.mTitle = c_2.c(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeScopeDialog target = this.target;
        // A second unbind throws, so each binding must be released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScopeNotLearned = null;
        target.mScopeAll = null;

        // The listeners captured the dialog itself. Detaching them stops taps from reaching
        // onViewClicked after unbinding.
        viewScopeNotLearned.setOnClickListener(null);
        viewScopeNotLearned = null;
        viewScopeAll.setOnClickListener(null);
        viewScopeAll = null;
    }
}
