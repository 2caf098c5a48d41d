/*
 * Binds SpeechModeDetailActivity's title bar and list fields and routes its submit and confirm
 * clicks to onViewClick, then undoes all of that in unbind. The constructor must run after the
 * content view exists, and unbind may run only once.
 */
package com.zenritec.recite.ui.speech;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class SpeechModeDetailActivity_ViewBinding implements Unbinder {
    public SpeechModeDetailActivity target;

    public View viewTxtSubmit;

    public View viewConfirm;

    @UiThread
    public SpeechModeDetailActivity_ViewBinding(SpeechModeDetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeechModeDetailActivity_ViewBinding(final SpeechModeDetailActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when a view is missing or has the wrong type, naming the
        // field or method in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onViewClick'");
        viewTxtSubmit = view;
        // The debouncing listener drops a repeated click that arrives straight after the first, so
        // onViewClick runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpeechModeDetailActivity target = this.target;
        // Calling unbind a second time throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;

        viewTxtSubmit.setOnClickListener(null);
        viewTxtSubmit = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
