/*
 * Connects ReadFragment's view fields to views looked up by id in the inflated layout, and routes
 * clicks on the upload button and the empty view to onViewClick through debouncing listeners. It
 * keeps its own references to those two views so unbind can detach their listeners, and unbind
 * also nulls the fragment's fields. A second unbind throws.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class ReadFragment_ViewBinding implements Unbinder {
    private ReadFragment target;

    private View uploadBookView;
    private View emptyView;

    @UiThread
    public ReadFragment_ViewBinding(final ReadFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // The description names both the field and the method, so a missing view reports both uses
        // of that id.
        View view = Utils.findRequiredView(source, R.id.upload_book, "field 'uploadFile' and method 'onViewClick'");
        target.uploadFile = Utils.castView(view, R.id.upload_book, "field 'uploadFile'", ImageView.class);
        uploadBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onViewClick'");
        emptyView = target.mEmptyView;
        emptyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReadFragment target = this.target;
        // A null target means unbind already ran, and that is treated as an error rather than
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycler = null;
        target.uploadFile = null;
        target.mEmptyView = null;

        uploadBookView.setOnClickListener(null);
        uploadBookView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
