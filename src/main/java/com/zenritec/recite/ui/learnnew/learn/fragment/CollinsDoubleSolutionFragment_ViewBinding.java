/*
 * Binds the three views that CollinsDoubleSolutionFragment uses onto its fields from an inflated
 * root, and clears them again on unbind. The constructor does the binding and unbind() undoes it,
 * so the two calls must come in that order and unbind() may run only once.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CollinsRecyclerView;
import com.zenritec.recite.widget.StatusLayout;

public class CollinsDoubleSolutionFragment_ViewBinding implements Unbinder {
    public CollinsDoubleSolutionFragment target;

    @UiThread
    public CollinsDoubleSolutionFragment_ViewBinding(CollinsDoubleSolutionFragment target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class; the quoted field
        // name is only used in the error raised when the view is missing.
        target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", CollinsRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollinsDoubleSolutionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind() reaches the null check
        // above and throws instead of silently passing.
        this.target = null;

        target.statusScrollView = null;
        target.statusLayout = null;
        target.recyclerView = null;
    }
}
