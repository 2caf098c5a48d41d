/*
 * Connects InfoDetailActivity to its layout: looks up the title bar and list by id into the
 * activity's fields and sends clicks on the submit and confirm views to onViewClick. unbind clears
 * every field and listener it set.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class InfoDetailActivity_ViewBinding implements Unbinder {
    public InfoDetailActivity target;

    public View submitView;

    public View confirmView;

    @UiThread
    public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
        this.target = target;

        View view;
        // An absent id or a wrong view type throws, and the quoted text names the field in the
        // error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onViewClick'");
        submitView = view;
        // Clicks pass through DebouncingOnClickListener, so rapid repeats are filtered before
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Confirm is wired the same way, through its own debouncing listener.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;

        // Clearing the listeners drops the anonymous classes that capture target.
        submitView.setOnClickListener(null);
        submitView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
